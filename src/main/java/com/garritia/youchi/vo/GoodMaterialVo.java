/*
 * Carries one page of GoodMaterial entries with a last-page flag; content can be read and
 * replaced, while the flag has only a getter.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.GoodMaterial;
import java.util.List;

/**
 * Page of good-material articles.
 */
public class GoodMaterialVo {
    private List<GoodMaterial> content;
    private boolean lastPage;

    public List<GoodMaterial> getContent() {
        return content;
    }

    public void setContent(List<GoodMaterial> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
