// Stand-in for me.crosswall.lib.coverflow (CoverFlow), which no registry here serves. build() sets the
// pager's page margin and a PageTransformer that shrinks a page by up to `scale` as it moves one page
// away from the centre (and, with spaceSize, pulls it that many pixels toward the centre).
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }

    private CoverFlow(Builder b) {
        if (b.pager == null) {
            throw new IllegalArgumentException("CoverFlow needs a ViewPager: call with(pager)");
        }
        final float scale = b.scale;
        final float space = b.spaceSize;
        b.pager.setPageMargin((int) b.pagerMargin);
        b.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float away = Math.min(1f, Math.abs(position));
                float s = 1f - scale * away;
                page.setScaleX(s);
                page.setScaleY(s);
                page.setTranslationX(-Math.signum(position) * space * away);
            }
        });
    }
}
