/*
 * Gson model for one entry of the units response, with four string fields read from the JSON keys
 * named in their annotations.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttackMapper {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("name_id")
    public String nameId;

    @Expose
    @SerializedName("typeId")
    public String typeId;

    @Expose
    @SerializedName("catId")
    public String catId;

    public String getNameId() {
        return nameId;
    }

    @Override
    public String toString() {
        // Prints nameId under the label img.
        return "AttackMapper{" +
                "name='" + name + '\'' +
                ", img='" + nameId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", catId='" + catId + '\'' +
                '}';
    }
}
