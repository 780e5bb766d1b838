/*
 * Feeds a RecyclerView tag picker laid out with StaggeredGridLayoutManager, where rows come from
 * the base list except for a block of selected tags plus one trailing custom slot spliced in at
 * position 2. Selection lives in two parallel lists, tags in selection order and codes for
 * lookups, changed only through putTag, removeTag, removeFristTag and putCheckMap. setNewTagParams
 * must run before any binding, since the bind methods read colours, backgrounds and the maximum
 * count from its config. Chip clicks change the selection, notify the single inserted or removed
 * row and, on several paths, schedule a delayed full refresh so every chip's style re-syncs.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.cms.controller.activity.NewTagActivity;
import com.ZalteZa.Taomodle.cms.model.entity.NewTag;
import com.ZalteZa.Taomodle.cms.model.entity.NewTagParams;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ProductTagActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own click listener for the views that register it; onClick dispatches on the view
 * id.
 */
public class NewTagAdapter extends RecyclerViewAdapter<NewTag, RecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Selected tags in selection order; index i is drawn at adapter position i + 2, so the first
     * selected tag always sits at position 2.
     */
    private List<NewTag> tags = new ArrayList<>();
    /**
     * Codes of the selected tags, kept in step with tags and used for every membership check, so
     * two tag objects with the same code count as one selection.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Style resources and maximum count; null until setNewTagParams, and every bind method and
     * isMaxCheck read it.
     */
    private NewTagParams tagConfig;

    public NewTagAdapter() {
    }

    /**
     * 添加或删除tag
     * @param tag
     */
    public void putTag(NewTag tag){
        // Toggles by code: a known code removes the tag, otherwise it is appended to both lists,
        // so the new tag lands at the end of the selected block.
        if (codes.contains(tag.getCode())) {
            removeTag(tag);
        } else {
            tags.add(tag);
            codes.add(tag.getCode());
        }
        // Runs on both paths so the activity's bottom button tracks whether anything is selected.
        isButtonEnabled();
    }

    /**
     * Returns the live list, not a copy; changing it from outside bypasses codes and leaves the
     * two lists out of step.
     */
    public List<NewTag> getTags() {
        return tags;
    }

    /**
     * Removes the tag object from tags and its code from codes; a code that is not selected leaves
     * everything untouched.
     */
    private void removeTag(NewTag tag) {
        if (codes.contains(tag.getCode())) {
            tags.remove(tag);
            codes.remove(tag.getCode());
            isButtonEnabled();
        }
    }

    /**
     * Drops the earliest selected tag; an empty selection is a no-op.
     */
    private void removeFristTag(){
        if (codes == null || codes.isEmpty()){
            return;
        }
        // The code is removed by value after the object is taken from index 0, keeping codes
        // aligned with tags.
        NewTag tag = tags.remove(0);
        codes.remove(tag.getCode());
        isButtonEnabled();
    }

    /**
     * Enables the activity's bottom button exactly when at least one tag is selected.
     */
    private void isButtonEnabled(){
        // Requires the adapter's context to be a NewTagActivity; any other context fails this
        // cast.
        NewTagActivity activity = (NewTagActivity)getContext();
        activity.setCommonBottonEnabled(tags != null && !tags.isEmpty());
    }

    /**
     * Returns the adapter position of a selected tag, its index plus 2, so with tags [A, B] B is
     * at position 3; a tag not in the list yields 1, so callers compute this before removing the
     * tag.
     */
    private int getTagFromPosition(NewTag tag){
        return tags.indexOf(tag) + 2;
    }

    /**
     * Maps a position in the selected block back to tags, position 3 giving index 1; the custom
     * slot at position size + 2 has no entry here and must be filtered out first, as getTag does.
     */
    private NewTag getPositionFromTag(int position){
        return tags.get(position - 2);
    }

    public int getTagsSize(){
        return tags.size();
    }

    /**
     * 检查该tag是否被选中
     * @param tag
     * @return
     */
    private boolean isCheckTag(NewTag tag){
        return isCheckTag(tag.getCode());
    }

    /**
     * Membership is by code only, not by object identity.
     */
    private boolean isCheckTag(String code){
        return codes.contains(code);
    }

    /**
     * 检查该postion是否被选中
     * @param position
     * @return
     */
    private boolean isCheckTag(int position) {
        //因为从2开始，所以要position-2
        return position > 1 && position - 2 <= tags.size();
    }

    /**
     * 检查已选标签是否为空
     * @return
     */
    private boolean isTagEmpty() {
        // Treats a null or empty list on either side as no selection, which switches off the
        // position shift in getCurrentPositon and getItemCount.
        return this.tags == null || codes == null || tags.isEmpty() || codes.isEmpty();
    }

    /**
     * 检查未选中的该tag是否为自定义
     * @param position
     * @return
     */
    private boolean isTagOther(int position) {
        //因为从2开始，所以要position-2
        return position > 1 && position - 2 == tags.size();
    }

    /**
     * Merges preselected tags in the map's iteration order, skipping codes already present; it
     * neither notifies the RecyclerView nor updates the activity button.
     */
    public void putCheckMap(Map<String, NewTag> tagMap) {
        if (tagMap != null && !tagMap.isEmpty()) {
            for (NewTag tag : tagMap.values()) {
                if (!codes.contains(tag.getCode())) {
                    tags.add(tag);
                    codes.add(tag.getCode());
                }
            }
        }
    }

    /**
     * Must be called before the first bind; the check map's tags join the selection here, and a
     * null or empty map adds nothing.
     */
    public void setNewTagParams(NewTagParams tagConfig){
        this.tagConfig = tagConfig;
        putCheckMap(tagConfig.getCheckMap());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position in the selected block, including the trailing custom slot, uses view type
        // 2 regardless of the base list.
        if (isCheckTag(position)) {
            return 2;
        }
        // Other positions take their type from the base list entry that getCurrentPositon maps
        // them to.
        return getList().get(getCurrentPositon(position)).getType();
    }

    /**
     * Maps an adapter position outside the selected block to a base-list index. Positions 0 and 1
     * pass through unchanged, as does everything when nothing is selected. With n selected tags
     * the block covers positions 2 to n + 2, so later positions subtract n; for n = 3, position 6
     * reads list index 3. Base index 2 is never read in either case, because its slot is the
     * custom entry drawn inside the block.
     */
    private int getCurrentPositon(int position) {
        // The else below pairs with the inner if, so both branches apply only past position 1 with
        // a non-empty selection.
        if (position > 1 && !isTagEmpty())
            if (isCheckTag(position))
                position = position - 2;
            else {
                position = position - getTagsSize();
            }
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // Each inflate passes the parent without attaching, so the root gets layout params from
        // the RecyclerView's layout manager, which the full-span holder constructors then cast.
        switch (viewType){
            case 0://占位
                holder = new ViewHolderLine(getLayoutInflater().inflate(R.layout.adapter_new_tag_line, parent, false));
                break;
            case 1://已选标签标题
                holder = new ViewHolderTagTitle(getLayoutInflater().inflate(R.layout.adapter_new_tag_title, parent, false));
                break;
            case 2://已选标签
                holder = new ViewHolderTagContent(getLayoutInflater().inflate(R.layout.adapter_new_tag_content, parent, false));
                break;
            case 3://热门标签标题
                holder = new ViewHolderHotTagTitle(getLayoutInflater().inflate(R.layout.adapter_new_tag_title2, parent, false));
                break;
            case 4://热门标签
                holder = new ViewHolderHotTagContent(getLayoutInflater().inflate(R.layout.adapter_new_tag_content, parent, false));
                break;
            case 5://推荐标签标题
                holder = new ViewHolderRecommendTagTitle(getLayoutInflater().inflate(R.layout.adapter_new_tag_title2, parent, false));
                break;
            // Image recommendations use their own layout with an ImageView, while the text chip
            // types share adapter_new_tag_content and its R.id.tag_content view.
            case 6: //推荐标签：图片类型
                holder = new ViewHolderRecommendTagContentURL(getLayoutInflater().inflate(R.layout.adapter_new_tag_content_url, parent, false));
                break;
            case 7: //推荐标签：文字类型
                holder = new ViewHolderRecommendTagContentText(getLayoutInflater().inflate(R.layout.adapter_new_tag_content, parent, false));
                break;
            case 8: //换行占位
                holder = new ViewHolderNewLine(getLayoutInflater().inflate(R.layout.adapter_new_tag_new_line, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds one row per selected tag to the base list size; the custom slot needs no extra row
        // because it takes base index 2's place. Example: 20 list entries and 3 selected tags give
        // 23 rows, positions 2 to 5 being the block and 6 to 22 reading indices 3 to 19.
        return isTagEmpty() ? getList().size() : getList().size() + getTagsSize();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is resolved once for every holder type, including the line holder, which ignores
        // it.
        final NewTag tag = getTag(position);
        if (holder instanceof ViewHolderLine) {
            bindLine((ViewHolderLine) holder, position);
        }
        else if (holder instanceof ViewHolderTagTitle){
            bindTagTitle((ViewHolderTagTitle)holder, tag);
        }
        else if (holder instanceof ViewHolderTagContent){
            bindTagContent((ViewHolderTagContent)holder, position, tag);
        }
        else if (holder instanceof ViewHolderHotTagTitle){
            bindHotTagTitle((ViewHolderHotTagTitle)holder, position, tag);
        }
        else if (holder instanceof ViewHolderHotTagContent){
            bindHotTagContent((ViewHolderHotTagContent)holder, position, tag);
        }
        else if (holder instanceof ViewHolderRecommendTagTitle){
            bindRecommendTagTitle((ViewHolderRecommendTagTitle)holder, position, tag);
        }
        else if (holder instanceof ViewHolderRecommendTagContentURL){
            bindRecommendTagContentURL((ViewHolderRecommendTagContentURL)holder, position, tag);
        }
        else if (holder instanceof ViewHolderRecommendTagContentText){
            bindRecommendTagContentText((ViewHolderRecommendTagContentText)holder, position, tag);
        }
    }

    /**
     * Inside the selected block the last position yields a fresh custom entry with code "other"
     * and earlier positions read tags; everywhere else the base list supplies the tag through
     * getCurrentPositon.
     */
    private NewTag getTag(int position){
        NewTag tag;
        if (isCheckTag(position)){
            if (isTagOther(position))
                return tag = NewTag.newInstance(2, "other", "自定义");
            else
                return tag = getPositionFromTag(position);
        }
        else{
            return tag = getList().get(getCurrentPositon(position));
        }
    }

    private void bindLine(ViewHolderLine vh, int position){
        // The cast holds only under StaggeredGridLayoutManager, which supplies these params.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) vh.line.getLayoutParams();
        // The first spacer keeps no top gap and later ones get 20dp; both branches write the
        // margin so a recycled holder never keeps a stale value.
        if (position == 0){
            params.topMargin = 0;
        }
        else {
            params.topMargin = TDevice.dip2px(getContext(), 20);
        }
        vh.line.setLayoutParams(params);
    }

    private void bindTagTitle(ViewHolderTagTitle vh, NewTag tag){
        vh.tagTitle.setText(tag.getName());
        // Shows the configured maximum; the description colour reuses the selected-chip font
        // colour.
        vh.tagTitleDesc.setText("*最多" + tagConfig.getMaxTagCount() + "个");
        vh.tagTitleDesc.setTextColor(getContext().getResources().getColor(tagConfig.getCheckFontDown()));
        // The delete icon routes through onClick to deleteTagListenter, which drops the earliest
        // selected tag.
        vh.tagDelete.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void bindTagContent(ViewHolderTagContent vh, final int position, NewTag tag){
        // The tag is stored on the view so the click handler reads it back from v.
        vh.content.setTag(tag);
        vh.content.setText(tag.getName());
        vh.content.setOnClickListener(this);

        // Selected chips get the down style; the custom slot, whose code is not in codes, gets the
        // up style.
        if (isCheckTag(tag)){
            vh.content.setBackgroundResource(tagConfig.getCheckBackgroundDown());
            vh.content.setTextColor(getContext().getResources().getColor(tagConfig.getCheckFontDown()));
        }
        else{
            vh.content.setBackgroundResource(tagConfig.getCheckBackgoundUP());
            vh.content.setTextColor(getContext().getResources().getColor(tagConfig.getCheckFontUP()));
        }

        // This lambda becomes the view's click listener, replacing the one set just above.
        vh.content.setOnClickListener(v -> {
            NewTag newTag = (NewTag) v.getTag();
            if (!"other".equals(newTag.getCode())){
                // Computed before removeTag, since afterwards the tag is no longer in tags and its
                // position cannot be found.
                int position1 = getTagFromPosition(newTag);
                removeTag(tag);
                // Animates only the removed chip at once; the full refresh 400 ms later rebinds
                // the rest, including hot and recommended chips whose style depends on the
                // selection.
                notifyItemRemoved(position1);
                // 延时后全部刷新
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // observeOn moves delivery to the main thread, since Observable.timer
                            // emits on a background scheduler and adapter notifications belong on
                            // the UI thread.
                            notifyDataSetChanged();
                        });
            }
            else{
                // Tapping the custom slot opens text entry only while fewer than the maximum tags
                // are selected; otherwise isMaxCheck shows the limit toast.
                if (!isMaxCheck()){
                    NewTagActivity activity = (NewTagActivity)getContext();
                    // Marks the activity as editing a tag before the keyboard is toggled 250 ms
                    // later on the main thread.
                    activity.inputType = ProductTagActivity.SoftInputType.TAG_EDIT;
                    Observable.timer(250, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                InputMethodManager inputManager = (InputMethodManager)getContext().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                // toggleSoftInput shows the keyboard when it is hidden and hides
                                // it when it is shown.
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            });
                }
            }
        });
    }

    private void bindHotTagTitle(ViewHolderHotTagTitle vh, int position, NewTag tag){
        vh.hotTitle.setText(tag.getName());
    }

    private void bindHotTagContent(ViewHolderHotTagContent vh, final int position, NewTag tag){
        vh.content.setTag(tag);
        vh.content.setText(tag.getName());
        vh.content.setOnClickListener(this);

        // Style follows current membership so a recycled chip never keeps a previous tag's
        // colours.
        if (isCheckTag(tag)){
            vh.content.setTextColor(getContext().getResources().getColor(tagConfig.getHotFontDown()));
            vh.content.setBackgroundResource(tagConfig.getHotBackgroundDown());
        }
        else{
            vh.content.setTextColor(getContext().getResources().getColor(tagConfig.getHotFontUP()));
            vh.content.setBackgroundResource(tagConfig.getHotBackgroundUP());
        }

        vh.content.setOnClickListener(v -> {
            TextView tv = (TextView)v;
            // The branch is chosen at click time, not bind time, so the chip acts on the selection
            // as it stands when tapped.
            if (isCheckTag(tag)){
                // Taken before putTag removes the tag; with tags [A, B, C], deselecting B removes
                // position 3.
                int position1 = getTagFromPosition(tag);
                putTag(tag);
                tv.setTextColor(getContext().getResources().getColor(tagConfig.getHotFontUP()));
                tv.setBackgroundResource(tagConfig.getHotBackgroundUP());
                // The tapped chip is restyled directly, so only the selected block needs
                // notification now; the 600 ms refresh then rebinds the rest.
                notifyItemRemoved(position1);
                // 延时后全部刷新
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            notifyDataSetChanged();
                        });
            }
            else{

                if (!isMaxCheck()){
                    putTag(tag);
                    tv.setTextColor(getContext().getResources().getColor(tagConfig.getHotFontDown()));
                    tv.setBackgroundResource(tagConfig.getHotBackgroundDown());
                    // After putTag the new tag is last, at index size - 1, so its position is size
                    // + 1; going from 2 to 3 selected inserts position 4 and pushes the custom
                    // slot to 5.
                    notifyItemInserted(getTagsSize() + 1);
                }
            }
        });
    }

    private void bindRecommendTagTitle(ViewHolderRecommendTagTitle vh, int position, NewTag tag){
        vh.recommendTitle.setText(tag.getName());
    }

    /**
     * Loads the tag's image with Picasso; this view type gets no click handler and no selection
     * style.
     */
    private void bindRecommendTagContentURL(ViewHolderRecommendTagContentURL vh, int position, NewTag tag){
        Picasso.with(getContext())
                .load(tag.getTagContentUrl())
                .into(vh.tagContentUrl);
    }

    private void bindRecommendTagContentText(ViewHolderRecommendTagContentText vh, int position, NewTag tag){

        vh.tagContent.setTag(tag);
        vh.tagContent.setText(tag.getName());

        //最后一行标签有bottom间距
        if (position == getItemCount() - 1){
            // The cast requires the chip's parent in its layout to be a LinearLayout; the 30dp
            // margin is applied here.
            LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) vh.tagContent.getLayoutParams();
            params.bottomMargin = TDevice.dip2px(getContext(), 30);
            vh.tagContent.setLayoutParams(params);
        }
        else {
            // Resets to 0 because a recycled holder may still carry the 30dp margin from an
            // earlier last-row bind.
            LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) vh.tagContent.getLayoutParams();
            params.bottomMargin = 0;
            vh.tagContent.setLayoutParams(params);
        }

        if (isCheckTag(tag)){
            vh.tagContent.setTextColor(getContext().getResources().getColor(tagConfig.getRecommendFontDown()));
            vh.tagContent.setBackgroundResource(tagConfig.getRecommendBackgoundDown());
        }
        else{
            vh.tagContent.setTextColor(getContext().getResources().getColor(tagConfig.getRecommendFontUP()));
            vh.tagContent.setBackgroundResource(tagConfig.getRecommendBackgoundUP());
        }

        // Same toggle as hot chips but with no delayed full refresh, so other rows keep their
        // current styles until they are next bound.
        vh.tagContent.setOnClickListener(v -> {
            TextView tv = (TextView)v;
            if (isCheckTag(tag)){
                int position1 = getTagFromPosition(tag);
                putTag(tag);
                    tv.setTextColor(getContext().getResources().getColor(tagConfig.getRecommendFontUP()));
                    tv.setBackgroundResource(tagConfig.getRecommendBackgoundUP());
                notifyItemRemoved(position1);
            }
            else{
                if (!isMaxCheck()){
                    putTag(tag);
                    tv.setTextColor(getContext().getResources().getColor(tagConfig.getRecommendFontDown()));
                    tv.setBackgroundResource(tagConfig.getRecommendBackgoundDown());
                    // Same position rule as the hot path: the new last tag appears at size + 1.
                    notifyItemInserted(getTagsSize() + 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tag_delete: //删除第一个已选标签
                deleteTagListenter();
                break;

            case R.id.tag_content: //已选标签提示
                // The toast fires only when the count is strictly above the maximum, so a count
                // equal to it stays silent, unlike isMaxCheck.
                if (getTagsSize() > tagConfig.getMaxTagCount())
                    AppContext.showToast("最多选择" + tagConfig.getMaxTagCount() + "个");
                break;
            default:
                break;
        }
    }

    /**
     * Gate for adding: at or above the limit it shows the toast and returns true, so with a
     * maximum of 5 and 5 selected, a sixth tag is refused.
     */
    private boolean isMaxCheck() {
        if (getTagsSize() >= tagConfig.getMaxTagCount()){
            AppContext.showToast("最多选择" + tagConfig.getMaxTagCount() + "个");
            return true;
        }
        return false;
    }

    public void deleteTagListenter(){
        if (!isTagEmpty()){
            // The first selected tag always sits at position 2, so that is the row removed next.
            removeFristTag();
            notifyItemRemoved(2);
            // 延时后全部刷新
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The 500 ms delay lets the removal animate before every row is rebound
                        // with the new selection.
                        notifyDataSetChanged();
                    });
        }
    }

    /**
     * Spacer row stretched across all columns; bindLine sets its top margin.
     */
    static class ViewHolderLine extends ViewHolder{
        @InjectView(R.id.tag_line)
        View line;

        public ViewHolderLine(View itemView) {
            super(itemView);

            // getLayoutParams is non-null here because onCreateViewHolder inflates with the
            // parent, and it has the staggered grid's type only under that layout manager.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // Full span makes the row take every column, so the items after it start on their own
            // line.
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Header of the selected block, whose delete icon is wired in bindTagTitle.
     */
    static class ViewHolderTagTitle extends ViewHolder{
        @InjectView(R.id.tag_title)
        TextView tagTitle;
        @InjectView(R.id.tag_title_desc)
        TextView tagTitleDesc;
        @InjectView(R.id.tag_delete)
        ImageView tagDelete;

        public ViewHolderTagTitle(View itemView) {
            super(itemView);

            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Chip in the selected block; it keeps single-column span so chips flow side by side.
     */
    static class ViewHolderTagContent extends ViewHolder{
        @InjectView(R.id.tag_content)
        TextView content;

        public ViewHolderTagContent(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ViewHolderHotTagTitle extends ViewHolder{
        @InjectView(R.id.tag_hot_title)
        TextView hotTitle;

        public ViewHolderHotTagTitle(View itemView) {
            super(itemView);

            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Hot-tag chip sharing the selected chip's layout and view id.
     */
    static class ViewHolderHotTagContent extends ViewHolder{
        @InjectView(R.id.tag_content)
        TextView content;

        public ViewHolderHotTagContent(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Reuses the hot title layout, hence the R.id.tag_hot_title binding.
     */
    static class ViewHolderRecommendTagTitle extends ViewHolder{
        @InjectView(R.id.tag_hot_title)
        TextView recommendTitle;

        public ViewHolderRecommendTagTitle(View itemView) {

            super(itemView);

            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ViewHolderRecommendTagContentURL extends ViewHolder{
        @InjectView(R.id.tag_content_url)
        ImageView tagContentUrl;

        public ViewHolderRecommendTagContentURL(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ViewHolderRecommendTagContentText extends ViewHolder{
        @InjectView(R.id.tag_content)
        TextView tagContent;

        public ViewHolderRecommendTagContentText(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Blank full-span row with no injected views; nothing is bound to it, and it only makes the
     * following chips begin a new grid row.
     */
    static class ViewHolderNewLine extends ViewHolder{

        public ViewHolderNewLine(View itemView) {
            super(itemView);

            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        }
    }

}
