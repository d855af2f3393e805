package com.galvimex.utils.sections;

/**
 * An adapter whose rows are grouped into sections, each opened by a header row.
 */
public interface SectionedAdapter {
    /**
     * Positions are adapter positions and do not count a list's own header views.
     */
    boolean isSectionHeader(int position);

    /**
     * Zero makes HeaderSectionSimpleListView draw no pinned header.
     */
    int getSectionCount();
}
