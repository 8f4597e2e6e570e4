/*
 * Turns the SDK's country list into CountryItem entries and appends them to the shared
 * CountryCatalog, then marks the load state as loaded. Each entry gets a display name, a two-line
 * description giving the code and the server count, and the code as its icon name. A failure
 * leaves the catalog and the load state unchanged.
 */
package app.vpn;

import app.country.CountryCatalog;
import app.country.CountryItem;
import app.model.LoadState;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import java.util.List;
import java.util.Locale;

public class CountryListCallback implements Callback {

    public CountryListCallback(VpnController owner) {

    }

    @Override
    public void success(Object data) {

        List<Country> countries = (List) data;

        CountryCatalog catalog = CountryCatalog.instance;

        for (int i = 0; i < countries.size(); i++) {

            String country = countries.get(i).getCountry();
            // A Locale with an empty language and the country code gives the country's name in the
            // default locale; for example, code DE yields Germany on an English device.
            Locale locale = new Locale("", country);
            String countryName = locale.getDisplayCountry();
            StringBuilder sb = new StringBuilder();
            sb.append("Country Code | ");
            sb.append(countries.get(i).getCountry());
            sb.append("\nFast Relay Servers | ");
            sb.append(countries.get(i).getServers());
            String description = sb.toString();
            String iconName = countries.get(i).getCountry();

            CountryItem countryItem = new CountryItem(
                    countryName,
                    description,
                    iconName,
                    countries.get(i)
            );

            // Entries are added to whatever the catalog already holds, since it is not cleared
            // first.
            catalog.countries.add(countryItem);
        }

        ConnectionStateHolder.loadState = LoadState.loaded;

    }

    @Override
    public void failure(HydraException exception) {
    }

}
