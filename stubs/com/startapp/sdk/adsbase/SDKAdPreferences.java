/* Stand-in for the StartApp SDK, an ad service that can't be reached here: only what the app calls. */
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public int age;
    public Gender gender;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public enum Gender {
        MALE, FEMALE
    }
}
