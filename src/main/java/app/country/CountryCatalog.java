package app.country;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared list of the countries the VPN backend offers.
 */
public class CountryCatalog {

    public static final CountryCatalog instance = new CountryCatalog();

    /**
     * Empty until filled; until then the server list dialog has no entries.
     */
    public final List<CountryItem> countries = new ArrayList<>();
}
