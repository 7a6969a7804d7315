package com.valrotra.nc.util;

import com.valrotra.nc.model.PhoneBean;

import java.util.Comparator;

/** Orders contacts by their index letter, A to Z, with "#" (no letter) last. */
public class SortComparator implements Comparator<PhoneBean> {

    @Override
    public int compare(PhoneBean a, PhoneBean b) {
        String wa = a.getWord() == null ? "#" : a.getWord();
        String wb = b.getWord() == null ? "#" : b.getWord();
        if (wa.equals(wb)) {
            return 0;
        }
        if (wa.equals("#")) {
            return 1;
        }
        if (wb.equals("#")) {
            return -1;
        }
        return wa.compareTo(wb);
    }
}
