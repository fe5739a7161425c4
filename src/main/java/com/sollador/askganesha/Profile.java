/*
 * Plain data holder for a user's name, sex, zodiac and city, stored in Firebase at registration.
 */
package com.sollador.askganesha;

/**
 * Model
 */
public class Profile {
    public String name,sex,zodiac,city;

    public Profile() {
    }

    public Profile(String name, String sex, String zodiac, String city) {
        this.name = name;
        this.sex = sex;
        this.zodiac = zodiac;
        this.city = city;
    }
}
