package com.ZalteZa.Taomodle.base.entity;

import com.ZalteZa.Taomodle.common.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 实体基类：可序列化，并可通过本地 LitePal 存取。
 */
@SuppressWarnings("serial")
public class Entity extends DataSupport implements Serializable {
}
