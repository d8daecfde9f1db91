/*
 * Holds one recipe row as five values fixed by the constructor and read back only through getters,
 * so a Model never changes after it is built; in the recipe tests the imgname of row one,
 * vanilla_cake, matches the drawable shown for it.
 */
package com.zalrelio.cakerecipemarathi.Adapter;

/**
 * One row of the Cake table. description holds the ingredients and ingrediant the method, in the
 * order DatabaseHelper.getCackList passes them.
 */
public class Model {

    private int id;
    private String title, description, imgname, ingrediant;

    public Model(int id, String title, String description, String imgname, String ingrediant) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imgname = imgname;
        this.ingrediant = ingrediant;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgname() {
        return imgname;
    }

    public String getIngrediant() {
        return ingrediant;
    }
}
