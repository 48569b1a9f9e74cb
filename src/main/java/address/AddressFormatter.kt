/*
 * Turns an Address into a single display line. Street lines come first, then a location part made
 * of suburb, state, country and postcode, with ", " between the two halves only when both hold
 * non-blank text. Each append helper writes into a StringBuilder the caller owns, and the location
 * helpers add a space before their value only if that builder already has text, so the call order
 * in format sets the word order. A null address, or one whose fields are all null, yields an empty
 * string, and the suburb is the only part that gets title-cased.
 */
package address

import au.com.valrevan.repository.user.model.Address

object AddressFormatter {
    /**
     * Builds the two halves in separate builders so the comma can be decided once both are known.
     * Example: line1 "12 Main St", suburb "NORTH RYDE", state "NSW", country "AU" and postcode
     * "2113" give "12 Main St" and "North Ryde NSW AU 2113", joined as "12 Main St, North Ryde NSW
     * AU 2113". With no street lines the result is just the location part.
     */
    @JvmStatic
    fun format(address: Address?): String {
        val addressStringBuilder = StringBuilder()
        appendStreetLines(address, addressStringBuilder)
        val locationsStringBuilder = StringBuilder()
        appendSuburb(address, locationsStringBuilder)
        appendState(address, locationsStringBuilder)
        appendCountry(address, locationsStringBuilder)
        appendPostcode(address, locationsStringBuilder)
        // This checks isNotBlank rather than isNotEmpty, so street text made only of spaces gets
        // no comma after it, though those spaces still stay in the output.
        if(addressStringBuilder.isNotBlank() && locationsStringBuilder.isNotBlank()){
            addressStringBuilder.append(",")
            addressStringBuilder.append(" ")
        }
        return addressStringBuilder.append(locationsStringBuilder).toString()
    }

    private val POBOX_PATTERN = Regex("\\b" +
            "([gG][pP][oO] [bB][oO][xX]|" +             //GPO BOX
            "[cC][aA][rR][eE] [pP][oO]|" +              //CARE PO
            "[rR][mM][bB]|" +                           //RMB
            "[rR][sS][dD]|" +                           //RSD
            "[cC][mM][aA]|" +                           //CMA
            "[cC][pP][aA]|" +                           //CPA
            "[pP][rR][iI][vV][aA][tT][eE] [bB][aA][gG]|" +  //PRIVATE BAG
            "[lL][oO][cC][kK][eE][dD] [bB][aA][gG]|" +      //LOCKED BAG
            "[mM][sS]|" +                               //MS
            "[pP][oO] [bB][oO][xX]|" +                  //PO BOX
            "[pP][oO][bB][oO][xX]|" +                   //POBOX
            "[gG][pP][oO][bB][oO][xX]|" +               //GPOBOX
            "[gG].[pP].[oO] [bB][oO][xX]|" +            //G.P.O BOX
            "[pP].[oO] [bB][oO][xX]|" +                 //P.O BOX
            "[gG][eE][nN][eE][rR][aA][lL] [pP][oO][sS][tT] [oO][fF][fF][iI][cC][eE] [bB][oO][xX]|" + //GENERAL POST OFFICE BOX
            "[pP][oO][sS][tT] [oO][fF][fF][iI][cC][eE] [bB][oO][xX]|" + //POST OFFICE BOX
            "[cC][aA][rR][eE] [pP][oO][sS][tT] [oO][fF][fF][iI][cC][eE]|" + //CARE POST OFFICE
            "[cC][pP][oO]|" +                           //CPO
            "[cC].[pP].[oO]|" +                         //C.P.O
            "[cC][aA][rR][eE] [pP].[oO]|" +             //CARE P.O
            "[cC][aA][rR][eE] [oO][fF] [pP].[oO]|" +    //CARE OF P.O
            "[cC][aA][rR][eE] [oO][fF] [pP][oO][sS][tT] [oO][fF][fF][iI][cC][eE]|" +  //CARE OF POST OFFICE
            "[cC][aA][rR][eE][oO][fF][pP][oO][sS][tT][oO][fF][fF][iI][cC][eE]|" +    //CAREOFPOSTOFFICE
            "[pP][oO][sS][tT][eE] [rR][eE][sS][tT][aA][nN][tT][eE]|" +              //POSTE RESTANTE
            "[rR].[mM].[bB]|" +                         //R.M.B
            "[rR][uU][rR][aA][lL] [mM][aA][iI][lL] [bB][oO][xX]|" +                  //RURAL MAIL BOX
            "[rR][eE][gG][iI][sS][tT][eE][rR][eE][dD] [mM][aA][iI][lL] [bB][oO][xX]|" +              //REGISTERED MAIL BOX
            "[rR][oO][aA][dD][sS][iI][dD][eE] [mM][aA][iI][lL] [bB][oO][xX]|" +                    //ROADSIDE MAIL BOX
            "[rR][oO][aA][dD][sS][iI][dD][eE] [mM][aA][iI][lL] [bB][aA][gG]|" +                    //ROADSIDE MAIL BAG
            "[rR][oO][aA][dD][sS][iI][dD][eE] [mM][aA][iI][lL][bB][aA][gG]|" +                     //ROADSIDE MAILBAG
            "[rR][oO][aA][dD]-[sS][iI][dD][eE] [mM][aA][iI][lL][bB][aA][gG]|" +                    //ROAD-SIDE MAILBAG
            "[rR].[sS].[dD]|" +                         //R.S.D
            "[rR][oO][aA][dD][sS][iI][dD][eE] [dD][eE][lL][iI][vV][eE][rR][[yY][yY]]|" +           //ROADSIDE DELIVERY
            "[rR][oO][aA][dD] [sS][iI][dD][eE] [dD][eE][lL][iI][vV][eE][rR][yY]|" +                //ROAD SIDE DELIVERY
            "[rR][oO][aA][dD]-[sS][iI][dD][eE] [dD][eE][lL][iI][vV][eE][rR][yY]|" +                //ROAD-SIDE DELIVERY
            "[cC].[mM].[aA]|" +                         //C.M.A
            "[cC][oO][mM][mM][uU][nN][iI][tT][yY] [mM][aA][iI][lL] [aA][gG][eE][nN][tT]|" +        //COMMUNITY MAIL AGENT
            "[cC].[pP].[aA]|" +                         //C.P.A
            "[cC][oO][mM][mM][uU][nN][iI][tT][yY] [pP][oO][sS][tT][aA][lL] [aA][gG][eE][nN][tT]|" + //COMMUNITY POSTAL AGENT
            "[cC][oO][mM][mM][uU][nN][iI][tT][yY] [pP][oO][sS][tT] [aA][gG][eE][nN][tT]|" +         //COMMUNITY POST AGENT
            "[pP][rR][iI][vV][aA][tT][eE] [bB][aA][gG]|" +                         //PRIVATE BAG
            "[pP][rR][iI][vV][aA][tT][eE].[bB][aA][gG]|" +                         //PRIVATE.BAG
            "[pP][bB]|" +                               //PB
            "[pP].[bB]|" +                              //P.B
            "[lL][oO][cC][kK][eE][dD] [bB][aA][gG]|" +                            //LOCKED BAG
            "[lL].[bB]|" +                              //L.B
            "[lL] [bB]|" +                              //L B
            "[mM][aA][iI][lL] [sS][eE][rR][vV][iI][cC][eE]|" +                    //MAIL SERVICE
            "[mM].[sS]|" +                              //M.S
            "[cC][oO][mM][mM][uU][nN][iI][tT][yY] [mM][aA][iI][lL] [bB][aA][gG]|" +              //COMMUNITY MAIL BAG
            "[cC][mM][bB]|" +                           //CMB
            "[cC].[mM].[bB]|" +                         //C.M.B
            "[rR][oO][aA][dD][sS][iI][dD][eE] [mM][aA][iI][lL] [sS][eE][rR][vV][iI][cC][eE]|" +  //ROADSIDE MAIL SERVICE
            "[rR][oO][aA][dD]-[sS][iI][dD][eE] [mM][aA][iI][lL] [sS][eE][rR][vV][iI][cC][eE]|" +  //ROAD-SIDE MAIL SERVICE
            "[rR][mM][sS]|" +                           //RMS
            "[rR].[mM].[sS]" +                          //R.M.S
            ")\\b")

    /**
     * Writes addressLine1 with no prefix and puts a space before addressLine2 and addressLine3
     * whenever they are non-null, without checking what the builder holds. Each value is trimmed,
     * but a line that trims to empty still brings its space. Example: "Level 2", "10 King St",
     * null gives "Level 2 10 King St".
     */
    fun appendStreetLines(
            address: Address?,
            stringBuilder: StringBuilder
    ) {
        if (address != null) {
            if (address.addressLine1 != null) stringBuilder.append(address.addressLine1?.trim())
            if (address.addressLine2 != null) { stringBuilder.append(" "); stringBuilder.append(address.addressLine2?.trim()) }
            if (address.addressLine3 != null) { stringBuilder.append(" "); stringBuilder.append(address.addressLine3?.trim()) }
        }
    }

    /**
     * Follows the same separator rule as the other location helpers: the space is added only when
     * the builder is non-empty, so the first location part written has no leading space.
     */
    fun appendCountry(
            address: Address?,
            stringBuilder: StringBuilder
    ) {
        if (address != null && address.country != null) {
            if (stringBuilder.toString().isNotEmpty()) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(address.country?.trim())
        }
    }

    /**
     * Runs last in format, so the postcode ends the location part, as in "NSW AU 2113".
     */
    fun appendPostcode(
            address: Address?,
            stringBuilder: StringBuilder
    ) {
        if (address != null && address.postcode != null) {
            if (stringBuilder.toString().isNotEmpty()) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(address.postcode?.trim())
        }
    }

    /**
     * Runs after the suburb, so suburb "Parramatta" and state "NSW" read "Parramatta NSW". With no
     * suburb, the state comes first and gets no leading space.
     */
    fun appendState(
            address: Address?,
            stringBuilder: StringBuilder
    ) {
        if (address != null && address.state != null) {
            if (stringBuilder.toString().isNotEmpty()) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(address.state?.trim())
        }
    }

    /**
     * Trims the suburb and then passes it through toTitleCase, which lowercases it and capitalises
     * the first letter after whitespace, '.' or an apostrophe, so "MOUNT o'connor" becomes "Mount
     * O'Connor". toTitleCase is called only on a non-null string, so its null return never reaches
     * the builder.
     */
    fun appendSuburb(
            address: Address?,
            stringBuilder: StringBuilder
    ) {
        if (address?.suburb != null) {
            if (stringBuilder.toString().isNotEmpty()) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(address.suburb?.trim()?.let { toTitleCase(it) })
        }
    }

}
