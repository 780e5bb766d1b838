/*
 * An empty entity type that adds no fields or methods to Entity.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

public class TopOrderInfo extends Entity {
    
}
