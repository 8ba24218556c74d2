/*
 * Holds one family member's details as strings, set only by the constructor and read through
 * getters; is_in_city and member_ability are kept as given, with no fixed set of values here.
 */
package com.norvitix.bvg.model;

public class DTOFamilyInfo {
    String family_member_name;
    String family_member_mobile;
    String family_member_age;
    String family_member_education;
    String is_in_city;
    String member_ability;

    /**
     * All six parameters are Strings, so arguments passed in the wrong order still compile; the
     * order must match the field order above.
     */
    public DTOFamilyInfo(String family_member_name, String family_member_mobile, String family_member_age, String family_member_education, String is_in_city, String member_ability) {
        this.family_member_name = family_member_name;
        this.family_member_mobile = family_member_mobile;
        this.family_member_age = family_member_age;
        this.family_member_education = family_member_education;
        this.is_in_city = is_in_city;
        this.member_ability = member_ability;
    }

    public String getFamily_member_name() {
        return family_member_name;
    }

    public String getFamily_member_mobile() {
        return family_member_mobile;
    }

    public String getFamily_member_age() {
        return family_member_age;
    }

    public String getFamily_member_education() {
        return family_member_education;
    }

    public String getIs_in_city() {
        return is_in_city;
    }

    public String getMember_ability() {
        return member_ability;
    }
}
