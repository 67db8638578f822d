/*
 * Holds a city list. CityModel wraps a list of CityEntity records, and each record has a numeric
 * ID, a Name, a Pingyin string and SortLetters, all reached through plain getters and setters.
 */
package com.altenex.propertymanagementhelper.bean.model;

import java.util.List;

public class CityModel {


    /**
     * Stays null until setCity is called, and getCity returns the same list reference that was
     * set.
     */
    private List<CityEntity> city;

    public List<CityEntity> getCity() {
        return city;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    public static class CityEntity {

        /**
         * The field names start with capitals and are kept as they are. A JSON mapper that reads
         * fields by reflection would use these names as keys, so renaming a field changes that
         * format.
         */
        private int ID;
        private String Name;
        private String Pingyin;
        private String SortLetters;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getSortLetters() {
            return SortLetters;
        }

        public void setSortLetters(String SortLetters) {
            this.SortLetters = SortLetters;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPingyin() {
            return Pingyin;
        }

        public void setPingyin(String Pingyin) {
            this.Pingyin = Pingyin;
        }
    }
}
