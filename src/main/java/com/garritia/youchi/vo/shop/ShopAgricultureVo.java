/*
 * One product parameter row with a name and a value, both read-only Strings; it is Serializable so
 * rows can travel inside serialized objects.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 农产品参数: one name/value row.
 */
public class ShopAgricultureVo implements Serializable {

    private String parameterName;
    private String parameterValue;

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }
}
