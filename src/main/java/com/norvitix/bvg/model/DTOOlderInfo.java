/*
 * Gathers one farmer's full record: 43 single-value string fields filled through one constructor,
 * plus five lists of related entries attached afterwards through setters. The lists hold
 * agricultural products, family members, farm crops, dairy animals and friends. The constructor
 * does not touch the lists, so each stays null until its setter is called. Getters return the
 * stored values and list references as they are, with nothing converted or checked. Counts, areas
 * and yes/no answers all arrive as text.
 */
package com.norvitix.bvg.model;

import java.util.ArrayList;

public class DTOOlderInfo {

    /**
     * After construction all five lists are null, so a reader must check for null or know that the
     * matching setter ran first.
     */
    ArrayList<DTOAgriculturalProducts> arrayAgriculturalProducts;
    ArrayList<DTOFamilyInfo> arrayFamily;
    ArrayList<DTOFarmInfo> arrayFarm;
    ArrayList<DTODairyInfo> arrayDairy;
    ArrayList<DTOFriendsInfo> arrayFriends;
    /**
     * The three name parts are held separately and never joined here; a caller that wants the full
     * name must combine them.
     */
    String farmer_name;
    String farmer_middle_name;
    String farmer_name_last;
    String farmer_pincode;
    String farmer_mobile;
    String farmer_age;
    String farmer_education;
    String farmer_village;
    String farmer_city;
    String farmer_district;
    String farmer_state;
    /**
     * farm_area has its unit in farmer_area_uom. Nothing here ties it to irrigated_area plus
     * non_irrigated_area, and each of those has its own unit field, so the three may be in
     * different units.
     */
    String farm_area;
    String farmer_area_uom;
    String farm_income;
    String water_sources;
    String family_Business;
    String farming_type;
    String organic_farming;
    String drip_system;
    /**
     * The per-acre costs stay text, so any arithmetic needs a parse that can fail on empty or
     * non-numeric input.
     */
    String fertilizer_cost_per_acre;
    String pesticide_cost_per_acre;
    String farm_distance;
    String market_distance;
    String seven_twelve_number;
    String profession;
    String loan_taken;

    String irrigated_area;
    String irrigated_area_uom;
    String non_irrigated_area;
    String non_irrigated_area_uom;
    /**
     * The is_ fields hold flags as strings whose allowed values are not fixed by this class.
     */
    String is_washroom;
    String is_landless;
    String is_account;
    String is_main_income;
    String personal_vehicles;
    String farm_vehicles;
    String house_type;
    String farmer_kuldevi;
    String farmer_adhar;
    /**
     * children_count, total_animal_count and total_family_member are stored apart from arrayFamily
     * and arrayDairy. Nothing here keeps them equal to those lists' sizes: a total_family_member
     * of "4" can sit beside a family list of two.
     */
    String children_count;
    String total_animal_count;
    /**
     * Kept as the string given; nothing here loads or checks it.
     */
    String image_url;
    String total_family_member;

    /**
     * All 43 parameters are Strings bound only by position, in exactly the order of the field
     * declarations. Two swapped arguments therefore compile and land in each other's fields.
     */
    public DTOOlderInfo(String farmer_name, String farmer_middle_name,
                        String farmer_name_last, String farmer_pincode,
                        String farmer_mobile, String farmer_age, String farmer_education, String farmer_village,
                        String farmer_city, String farmer_district, String farmer_state,
                        String farm_area, String farmer_area_uom,
                        String farm_income, String water_sources,
                        String family_Business, String farming_type, String organic_farming, String drip_system,
                        String fertilizer_cost_per_acre, String pesticide_cost_per_acre, String farm_distance,
                        String market_distance, String seven_twelve_number,
                        String profession, String loan_taken, String irrigated_area, String irrigated_area_uom,
                        String non_irrigated_area, String non_irrigated_area_uom,
                        String is_washroom, String is_landless, String is_account, String is_main_income,
                        String personal_vehicles, String farm_vehicles,
                        String house_type, String farmer_kuldevi, String farmer_adhar, String children_count,
                        String total_animal_count, String image_url, String total_family_member) {
        this.farmer_name = farmer_name;
        this.farmer_middle_name = farmer_middle_name;
        this.farmer_name_last = farmer_name_last;
        this.farmer_pincode = farmer_pincode;
        this.farmer_mobile = farmer_mobile;
        this.farmer_age = farmer_age;
        this.farmer_education = farmer_education;
        this.farmer_village = farmer_village;
        this.farmer_city = farmer_city;
        this.farmer_district = farmer_district;
        this.farmer_state = farmer_state;
        this.farm_area = farm_area;
        this.farmer_area_uom = farmer_area_uom;
        this.farm_income = farm_income;
        this.water_sources = water_sources;
        this.family_Business = family_Business;
        this.farming_type = farming_type;
        this.organic_farming = organic_farming;
        this.drip_system = drip_system;
        this.fertilizer_cost_per_acre = fertilizer_cost_per_acre;
        this.pesticide_cost_per_acre = pesticide_cost_per_acre;
        this.farm_distance = farm_distance;
        this.market_distance = market_distance;
        this.seven_twelve_number = seven_twelve_number;
        this.profession = profession;
        this.loan_taken = loan_taken;
        this.irrigated_area = irrigated_area;
        this.irrigated_area_uom = irrigated_area_uom;
        this.non_irrigated_area = non_irrigated_area;
        this.non_irrigated_area_uom = non_irrigated_area_uom;
        this.is_washroom = is_washroom;
        this.is_landless = is_landless;
        this.is_account = is_account;
        this.is_main_income = is_main_income;
        this.personal_vehicles = personal_vehicles;
        this.farm_vehicles = farm_vehicles;
        this.house_type = house_type;
        this.farmer_kuldevi = farmer_kuldevi;
        this.farmer_adhar = farmer_adhar;
        this.children_count = children_count;
        this.total_animal_count = total_animal_count;
        this.image_url = image_url;
        this.total_family_member = total_family_member;
    }

    /**
     * There is one getter for each of the 43 string fields, each returning the stored value, null
     * included. They are declared in a different order from the fields; for example, the middle
     * name's getter comes near the end.
     */
    public String getFarmer_name() {
        return farmer_name;
    }

    public String getFarmer_name_last() {
        return farmer_name_last;
    }

    public String getFarmer_mobile() {
        return farmer_mobile;
    }

    public String getFarmer_age() {
        return farmer_age;
    }

    public String getFarmer_education() {
        return farmer_education;
    }

    public String getFarmer_village() {
        return farmer_village;
    }

    public String getFarmer_city() {
        return farmer_city;
    }

    public String getFarmer_district() {
        return farmer_district;
    }

    public String getFarmer_state() {
        return farmer_state;
    }

    public String getFarm_area() {
        return farm_area;
    }

    public String getFarmer_area_uom() {
        return farmer_area_uom;
    }

    public String getFarm_income() {
        return farm_income;
    }

    public String getWater_sources() {
        return water_sources;
    }

    public String getFertilizer_cost_per_acre() {
        return fertilizer_cost_per_acre;
    }

    public String getPesticide_cost_per_acre() {
        return pesticide_cost_per_acre;
    }

    public String getFarm_distance() {
        return farm_distance;
    }

    public String getMarket_distance() {
        return market_distance;
    }

    public String getSeven_twelve_number() {
        return seven_twelve_number;
    }

    public String getProfession() {
        return profession;
    }

    public String getLoan_taken() {
        return loan_taken;
    }

    public String getIrrigated_area() {
        return irrigated_area;
    }

    public String getNon_irrigated_area() {
        return non_irrigated_area;
    }

    public String getIrrigated_area_uom() {
        return irrigated_area_uom;
    }

    public String getNon_irrigated_area_uom() {
        return non_irrigated_area_uom;
    }

    public String getIs_washroom() {
        return is_washroom;
    }

    public String getIs_landless() {
        return is_landless;
    }

    public String getIs_account() {
        return is_account;
    }

    public String getIs_main_income() {
        return is_main_income;
    }

    public String getPersonal_vehicles() {
        return personal_vehicles;
    }

    public String getFarm_vehicles() {
        return farm_vehicles;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getFarmer_kuldevi() {
        return farmer_kuldevi;
    }

    public String getFarmer_adhar() {
        return farmer_adhar;
    }

    public String getChildren_count() {
        return children_count;
    }

    public String getTotal_animal_count() {
        return total_animal_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getFarmer_middle_name() {
        return farmer_middle_name;
    }

    public String getFarmer_pincode() {
        return farmer_pincode;
    }

    public String getFamily_Business() {
        return family_Business;
    }

    public String getFarming_type() {
        return farming_type;
    }

    public String getOrganic_farming() {
        return organic_farming;
    }

    public String getDrip_system() {
        return drip_system;
    }

    public String getTotal_family_member() {
        return total_family_member;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; returns null if setArrayFamily was never called.
     */
    public ArrayList<DTOFamilyInfo> getArrayFamily() {
        return arrayFamily;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list are visible here, and
     * passing null clears the list.
     */
    public void setArrayFamily(ArrayList<DTOFamilyInfo> arrayFamily) {
        this.arrayFamily = arrayFamily;
    }

    /**
     * The same reference behaviour as the family list holds for this pair and the three other list
     * pairs below.
     */
    public ArrayList<DTOFarmInfo> getArrayFarm() {
        return arrayFarm;
    }

    public void setArrayFarm(ArrayList<DTOFarmInfo> arrayFarm) {
        this.arrayFarm = arrayFarm;
    }

    public ArrayList<DTODairyInfo> getArrayDairy() {
        return arrayDairy;
    }

    public void setArrayDairy(ArrayList<DTODairyInfo> arrayDairy) {
        this.arrayDairy = arrayDairy;
    }

    public ArrayList<DTOFriendsInfo> getArrayFriends() {
        return arrayFriends;
    }

    public void setArrayFriends(ArrayList<DTOFriendsInfo> arrayFriends) {
        this.arrayFriends = arrayFriends;
    }

    public ArrayList<DTOAgriculturalProducts> getArrayAgriculturalProducts() {
        return arrayAgriculturalProducts;
    }

    /**
     * The list passed last wins: a second call replaces the first list and never appends to it.
     */
    public void setArrayAgriculturalProducts(ArrayList<DTOAgriculturalProducts> arrayAgriculturalProducts) {
        this.arrayAgriculturalProducts = arrayAgriculturalProducts;
    }
}
