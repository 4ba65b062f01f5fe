/*
 * Wraps a single VirtualGroupBuyOrder under a content field, with a getter, a setter and a
 * toString that prints the wrapped order's own string form.
 */
package com.garritia.youchi.activity.shop.details.vo;

import com.garritia.youchi.vo.shop.group.VirtualGroupBuyOrder;

public class VirtualGroupBuyOrderResponse {
    private VirtualGroupBuyOrder content;

    public VirtualGroupBuyOrder getContent() {
        return content;
    }

    public void setContent(VirtualGroupBuyOrder content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "VirtualGroupBuyOrderResponse{" +
                "content=" + content +
                '}';
    }
}
