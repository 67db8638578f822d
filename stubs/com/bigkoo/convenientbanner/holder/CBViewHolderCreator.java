package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner's holder factory. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
