package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import com.altenex.propertymanagementhelper.bean.VillageList2Entity;

import java.util.Comparator;

import tools.indexrecycleview.pinyin.PinyinCityComparator;

/**
 * Orders estates by their index letter, "#" last, then by the spelling of their names.
 */
public class PinyinVillageComparator implements Comparator<VillageList2Entity.ResultEntity> {

    @Override
    public int compare(VillageList2Entity.ResultEntity a, VillageList2Entity.ResultEntity b) {
        return PinyinCityComparator.compareLetters(a.getSortLetters(), b.getSortLetters(), a.getName(), b.getName());
    }
}
