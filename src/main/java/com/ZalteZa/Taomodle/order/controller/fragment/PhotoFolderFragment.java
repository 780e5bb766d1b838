/*
 * Declares a fragment type that adds no members to BaseFragment.
 */
package com.ZalteZa.Taomodle.order.controller.fragment;

import com.ZalteZa.Taomodle.base.fragment.BaseFragment;

public class PhotoFolderFragment extends BaseFragment {
}
