/*
 * Wraps a single ShopAddressList object, not a list, under the content field.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class  ShopAddressListVo implements Serializable {


    private ShopAddressList content;

    public ShopAddressList getContent() {
        return content;
    }

    public void setContent(ShopAddressList content) {
        this.content = content;
    }
}
