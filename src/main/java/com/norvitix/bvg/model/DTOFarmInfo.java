/*
 * Holds one crop entry as strings with the same fields as a TABLE_FARM_INFO row, minus farmer_id
 * and is_synced. Values are set once by the constructor and read through getters.
 */
package com.norvitix.bvg.model;

public class DTOFarmInfo {
    String crop_name;
    String crop_area;
    String crop_area_uom;
    String crop_production;
    String drip_irrigation;
    /**
     * The name matches the column name string "organic_fertilizer_for_ferting" used by
     * TABLE_FARM_INFO.
     */
    String organic_fertilizer_for_ferting;
    String output;
    String output_uom;

    /**
     * Arguments follow the same order as insert_farm_details without its leading farmer_id, so the
     * getters can be passed across to it in this order.
     */
    public DTOFarmInfo(String crop_name, String crop_area, String crop_area_uom,
                       String crop_production, String drip_irrigation, String organic_fertilizer_for_ferting,
                       String output, String output_uom) {
        this.crop_name = crop_name;
        this.crop_area = crop_area;
        this.crop_area_uom = crop_area_uom;
        this.crop_production = crop_production;
        this.drip_irrigation = drip_irrigation;
        this.organic_fertilizer_for_ferting = organic_fertilizer_for_ferting;
        this.output = output;
        this.output_uom = output_uom;
    }

    public String getCrop_name() {
        return crop_name;
    }

    public String getCrop_area() {
        return crop_area;
    }

    public String getCrop_area_uom() {
        return crop_area_uom;
    }

    public String getCrop_production() {
        return crop_production;
    }

    public String getDrip_irrigation() {
        return drip_irrigation;
    }

    public String getOrganic_fertilizer_for_ferting() {
        return organic_fertilizer_for_ferting;
    }

    public String getOutput() {
        return output;
    }

    public String getOutput_uom() {
        return output_uom;
    }
}
