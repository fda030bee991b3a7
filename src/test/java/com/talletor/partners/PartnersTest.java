package com.talletor.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talletor.offers.HomeTabs;
import com.talletor.partners.activities.PartnersActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * Partner jobs from the Partners tab of the home screen against the backend stand-in, and the
 * earn-rate rule.
 */
public class PartnersTest extends HomeTabs {

    @Test
    public void browsesPartnersWithTheirEarnRates() throws Exception {
        home("Partners");
        // The tile puts a line break between "Earn extra" and the points.
        waitShown("Earn extra\n2 Points");
        assertShown("2x Points", "For every ₹ 100 spent", "Earn extra\n1 Points");
        // A partner whose offer value is 0 has no earn rate: its row shows the redemption text.
        assertShown("Redeem your points");
        // Only the two partners with an earn rate show a "For every" line.
        assertEquals(2, shown().stream().filter(t -> t.startsWith("For every")).count());
    }

    @Test
    public void viewsAPartnerWithReadMoreAndItsStores() throws Exception {
        home("Partners");
        waitShown("Earn extra\n2 Points");
        tap("Earn extra\n2 Points");
        follow(PartnersActivity.class);
        assertShown("Cafe Mocha", "Earn 2 points for every Rs 100 spent",
                "22 Park Street \nKolkata - 700016 | 033-40001234", "Read more");
        tap("Read more");
        waitShown("Read less");
        tap("View stores");
        waitShown("Cafe Mocha Salt Lake");
        assertShown("Cafe Mocha Park Street", "Sector V\nKolkata - 700091 | 03340005678");
    }

    @Test
    public void aPartnerWithoutAnEarnRateOffersRedemptionOnly() throws Exception {
        home("Partners");
        waitShown("Redeem your points");
        tap("Redeem your points");
        follow(PartnersActivity.class);
        assertShown("City Fuel", "Only point redemption");
        tap("View stores");
        // A partner with no stores shows this empty text instead of a list.
        waitShown("No stores found");
    }
}
