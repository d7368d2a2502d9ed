/*
 * The 27 federative units of Brazil, each with a display name and a two-letter abbreviation.
 * getStateByName finds a unit from free text by comparing normalized forms of both names, and
 * plain does the normalizing.
 */
package com.project.vivareal.core.enums;

import java.text.Normalizer;
import java.util.Locale;

/**
 * The Brazilian states with their two-letter abbreviations.
 */
public enum BrazilianStates {
    ACRE("Acre", "AC"),
    ALAGOAS("Alagoas", "AL"),
    AMAPA("Amapá", "AP"),
    AMAZONAS("Amazonas", "AM"),
    BAHIA("Bahia", "BA"),
    CEARA("Ceará", "CE"),
    DISTRITO_FEDERAL("Distrito Federal", "DF"),
    ESPIRITO_SANTO("Espírito Santo", "ES"),
    GOIAS("Goiás", "GO"),
    MARANHAO("Maranhão", "MA"),
    MATO_GROSSO("Mato Grosso", "MT"),
    MATO_GROSSO_DO_SUL("Mato Grosso do Sul", "MS"),
    MINAS_GERAIS("Minas Gerais", "MG"),
    PARA("Pará", "PA"),
    PARAIBA("Paraíba", "PB"),
    PARANA("Paraná", "PR"),
    PERNAMBUCO("Pernambuco", "PE"),
    PIAUI("Piauí", "PI"),
    RIO_DE_JANEIRO("Rio de Janeiro", "RJ"),
    RIO_GRANDE_DO_NORTE("Rio Grande do Norte", "RN"),
    RIO_GRANDE_DO_SUL("Rio Grande do Sul", "RS"),
    RONDONIA("Rondônia", "RO"),
    RORAIMA("Roraima", "RR"),
    SANTA_CATARINA("Santa Catarina", "SC"),
    SAO_PAULO("São Paulo", "SP"),
    SERGIPE("Sergipe", "SE"),
    TOCANTINS("Tocantins", "TO");

    private final String stateName;
    private final String abbreviation;

    BrazilianStates(String stateName, String abbreviation) {
        this.stateName = stateName;
        this.abbreviation = abbreviation;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * The state named, ignoring case and accents; null when none is.
     */
    public static BrazilianStates getStateByName(String name) {
        // Returns early because plain would otherwise call trim on null.
        if (name == null) {
            return null;
        }
        // Example: " São Paulo " becomes "sao paulo", which equals the normalized name of
        // SAO_PAULO.
        String wanted = plain(name);
        for (BrazilianStates state : values()) {
            // Stored names are normalized again on every call; the loop returns the first match,
            // and the names are distinct.
            if (plain(state.stateName).equals(wanted)) {
                return state;
            }
        }
        return null;
    }

    /**
     * Trims, splits accented letters into a base letter plus combining marks (NFD), strips those
     * marks, then lowercases with Locale.ROOT so the result doesn't depend on the device language;
     * accented and unaccented spellings therefore compare equal.
     */
    private static String plain(String text) {
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase(Locale.ROOT);
    }
}
