/*
 * Tests shop response objects for missing content.
 */
package com.garritia.youchi.utils;

import com.garritia.youchi.vo.shop.ShopUserInfoVo;
import com.garritia.youchi.vo.shop.ShopVo;

public class ShopVoUtil {

    /**
     * True for a null response, null content or empty content.
     */
    public static boolean isNull(ShopVo<?> shopVo){
        if(shopVo == null || shopVo.getContent() == null || shopVo.getContent().isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * Content is only checked for null here, so empty content counts as present.
     */
    public static boolean isNull(ShopUserInfoVo shopUserInfoVo){
        if(shopUserInfoVo == null || shopUserInfoVo.getContent() == null ){
            return true;
        }
        return false;
    }
}
