/*
 * Holds a three-level picture catalogue: categories, each with a name and a list of subcategories,
 * each with a name and a list of entries carrying one image string. Nothing in these classes
 * assigns a field, so every getter returns null unless the object was filled from outside. Each
 * getter returns the stored list itself, not a copy.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import java.io.Serializable;
import java.util.List;

/**
 * Picture models for campaigns: categories, each with subcategories, each with its pictures.
 */
public class ImageInfoData {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {
        private String Name;
        private List<SmallBean> Small;

        public String getName() {
            return Name;
        }

        public List<SmallBean> getSmall() {
            return Small;
        }

        public static class SmallBean implements Serializable {
            private String Name;
            private List<ListBean> List;

            public String getName() {
                return Name;
            }

            public List<ListBean> getList() {
                return List;
            }

            public static class ListBean implements Serializable {
                private String Image;

                public String getImage() {
                    return Image;
                }
            }
        }
    }
}
