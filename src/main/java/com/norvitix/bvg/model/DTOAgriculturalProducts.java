/*
 * Carries one farmer's eight product values as strings. They are set once through the constructor
 * and read back through getters, with no setters. DatabaseTest expects the getters to return the
 * values in the order they were passed in.
 */
package com.norvitix.bvg.model;

public class DTOAgriculturalProducts {
    String agro_safe;
    String agro_magic;
    String agro_nutri;
    String lithovit;
    String vardaan;
    String rajjo;
    String dhara;
    String all_clear;

    /**
     * All eight parameters are String, so two swapped arguments compile and silently swap values;
     * keep the order the same as the fields.
     */
    public DTOAgriculturalProducts(String agro_safe, String agro_magic, String agro_nutri, String lithovit,
                                   String vardaan, String rajjo, String dhara, String all_clear) {
        this.agro_safe = agro_safe;
        this.agro_magic = agro_magic;
        this.agro_nutri = agro_nutri;
        this.lithovit = lithovit;
        this.vardaan = vardaan;
        this.rajjo = rajjo;
        this.dhara = dhara;
        this.all_clear = all_clear;
    }

    public String getAgro_safe() {
        return agro_safe;
    }

    public String getAgro_magic() {
        return agro_magic;
    }

    public String getAgro_nutri() {
        return agro_nutri;
    }

    public String getLithovit() {
        return lithovit;
    }

    public String getVardaan() {
        return vardaan;
    }

    public String getRajjo() {
        return rajjo;
    }

    public String getDhara() {
        return dhara;
    }

    public String getAll_clear() {
        return all_clear;
    }
}
