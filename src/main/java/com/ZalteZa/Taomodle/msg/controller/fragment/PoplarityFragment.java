package com.ZalteZa.Taomodle.msg.controller.fragment;

/**
 * 人气标签页：与通知列表相同，catalog 为 1 时显示 hot 列表
 */
public class PoplarityFragment extends NotifyFragment {
}
