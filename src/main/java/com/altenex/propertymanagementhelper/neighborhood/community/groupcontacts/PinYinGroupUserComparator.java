package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;

import java.util.Comparator;

import tools.indexrecycleview.pinyin.PinyinCityComparator;

/**
 * Orders group members: the owner ("$") first, then administrators ("%"), then the others by
 * index letter with "#" last, and by the spelling of their names within a letter.
 */
public class PinYinGroupUserComparator implements Comparator<GroupDetailEntity.ResultEntity.UserListEntity> {

    @Override
    public int compare(GroupDetailEntity.ResultEntity.UserListEntity a, GroupDetailEntity.ResultEntity.UserListEntity b) {
        int byRank = rank(a.getSortLetters()) - rank(b.getSortLetters());
        if (byRank != 0) return byRank;
        return PinyinCityComparator.compareLetters(a.getSortLetters(), b.getSortLetters(), a.getNickName(), b.getNickName());
    }

    private static int rank(String letter) {
        return "$".equals(letter) ? 0 : "%".equals(letter) ? 1 : 2;
    }
}
