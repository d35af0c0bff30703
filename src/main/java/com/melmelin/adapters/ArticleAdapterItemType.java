/*
 * Row kinds for ArticleAdapter; the ordinal doubles as the sticky header id.
 */
package com.melmelin.adapters;

public enum ArticleAdapterItemType {
    ARTICLE,
    CHECKLIST,
}
