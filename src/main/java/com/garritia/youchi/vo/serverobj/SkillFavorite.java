/*
 * Pairs a favourite record's own id with the Skill it refers to; both fields are read-only.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A favourited skill article.
 */
public class SkillFavorite {
    private Long id;
    private Skill skill;

    public Long getId() {
        return id;
    }

    public Skill getSkill() {
        return skill;
    }
}
