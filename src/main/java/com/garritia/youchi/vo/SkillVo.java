/*
 * Carries one page of Skill entries and a last-page flag; the list is replaceable through
 * setContent, while the flag is read-only.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Skill;
import java.util.List;

/**
 * Page of skill articles.
 */
public class SkillVo {
    private List<Skill> content;
    private boolean lastPage;

    public List<Skill> getContent() {
        return content;
    }

    public void setContent(List<Skill> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
