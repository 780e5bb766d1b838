/*
 * A runtime field annotation that DataSupport reads when it creates a table: unique adds UNIQUE,
 * and a non-empty defaultValue adds a quoted DEFAULT.
 */
package com.ZalteZa.Taomodle.common.db.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的数据库列的约束：默认值、是否唯一。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String defaultValue() default "";

    boolean unique() default false;
}
