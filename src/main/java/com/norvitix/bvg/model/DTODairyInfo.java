/*
 * Carries one dairy entry as strings: the animal kind, count, milk total, fat and breed, plus a
 * second group describing unfertile animals. Values are set once by the constructor and read back
 * through getters, and there are no setters.
 */
package com.norvitix.bvg.model;

public class DTODairyInfo {
    String animal_name;
    String animal_count;
    String total_milk;
    String fat;
    String breed;
    /**
     * The unfertile_ fields form a group separate from the fields above. The constructor takes
     * both groups in this same order, and nothing links one group to the other.
     */
    String unfertile_animal_name;
    String unfertile_animal_breed;
    String unfertile_no_of_days;

    public DTODairyInfo(String animal_name, String animal_count, String total_milk,
                        String fat, String breed, String unfertile_animal_name,
                        String unfertile_animal_breed, String unfertile_no_of_days) {
        this.animal_name = animal_name;
        this.animal_count = animal_count;
        this.total_milk = total_milk;
        this.fat = fat;
        this.breed = breed;
        this.unfertile_animal_name = unfertile_animal_name;
        this.unfertile_animal_breed = unfertile_animal_breed;
        this.unfertile_no_of_days = unfertile_no_of_days;
    }

    public String getAnimal_name() {
        return animal_name;
    }

    public String getAnimal_count() {
        return animal_count;
    }

    public String getTotal_milk() {
        return total_milk;
    }

    public String getFat() {
        return fat;
    }

    public String getBreed() {
        return breed;
    }

    public String getUnfertile_animal_name() {
        return unfertile_animal_name;
    }

    public String getUnfertile_animal_breed() {
        return unfertile_animal_breed;
    }

    public String getUnfertile_no_of_days() {
        return unfertile_no_of_days;
    }
}
