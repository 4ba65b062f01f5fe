// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.utils.pay;

import android.app.Activity;

import com.garritia.youchi.vo.shop.ShopConfirmOrderItemAlipayVo;

public class AlipayUtil {

    public AlipayUtil(Activity activity, boolean b) {
    }

    public void sendAlipay(ShopConfirmOrderItemAlipayVo vo) {
    }
}
