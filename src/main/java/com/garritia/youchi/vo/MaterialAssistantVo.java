/*
 * Read-only page of MaterialAssistant entries: both content and the last-page flag have getters
 * but no setters, so this class never fills them.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.MaterialAssistant;
import java.util.List;

/**
 * Page of an assistant's materials.
 */
public class MaterialAssistantVo {
    private List<MaterialAssistant> content;
    private boolean lastPage;

    public List<MaterialAssistant> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
