package app.country;

import com.anchorfree.hydrasdk.api.data.Country;

/**
 * One country of the server list: its name, a description, its icon name and the SDK country.
 */
public class CountryItem {

    public final String name;
    public final String description;
    public final String iconName;
    /**
     * The server list takes this country's code as the VPN's country.
     */
    public final Country country;

    public CountryItem(String name, String description, String iconName, Country country) {
        this.name = name;
        this.description = description;
        this.iconName = iconName;
        this.country = country;
    }
}
