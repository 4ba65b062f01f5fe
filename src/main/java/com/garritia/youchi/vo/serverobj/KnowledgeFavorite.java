/*
 * Pairs a favourite record's own id with the Knowledge article it points to; both fields are
 * read-only.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A favourited health-wiki article.
 */
public class KnowledgeFavorite {
    private Long id;
    private Knowledge knowledge;

    public Long getId() {
        return id;
    }

    public Knowledge getKnowledge() {
        return knowledge;
    }
}
