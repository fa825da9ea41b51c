package im.crisp.client.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The company of the user, set with {@code Crisp.setUserCompany}. */
public final class Company implements Serializable {

    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    public Company(String name, String url) {
        this.name = name;
        this.url = url;
    }

}
