package com.galvimex.utils;

import static org.junit.Assert.assertEquals;

import com.galvimex.utils.sections.SectionedAdapter;

import org.junit.Test;

/**
 * A row maps to the header that opens its section: headers at rows 0 and 3.
 */
public class HeaderSectionSimpleListViewTest {

    @Test
    public void rowMapsToHeaderOfItsSection() {
        SectionedAdapter adapter = new SectionedAdapter() {
            @Override
            public boolean isSectionHeader(int position) {
                return position == 0 || position == 3;
            }

            @Override
            public int getSectionCount() {
                return 2;
            }
        };
        assertEquals(0, HeaderSectionSimpleListView.getSectionHeaderPosition(adapter, 2));
        assertEquals(3, HeaderSectionSimpleListView.getSectionHeaderPosition(adapter, 3));
        assertEquals(3, HeaderSectionSimpleListView.getSectionHeaderPosition(adapter, 5));
    }
}
