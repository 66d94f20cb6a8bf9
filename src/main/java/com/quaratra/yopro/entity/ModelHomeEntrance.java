package com.quaratra.yopro.entity;

/**
 * An icon of the home pages' category menu: the category's name, picture and id.
 */
public class ModelHomeEntrance {
    /**
     * All three are set once in the constructor and have no setters, so an entrance never changes
     * after it is made.
     */
    private final String name;
    private final String image;
    private final String id;

    public ModelHomeEntrance(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
