/*
 * Turns a city slug into a state-prefixed path segment by looking it up in a fixed city-to-state
 * table built once in the constructor. fillMap loads the table, and map reads it, returning
 * "state/city" for a known city and the not_mapped_path sentinel otherwise. The table is never
 * changed after construction, so each instance answers the same way for its whole life.
 */
package com.project.vivareal.core.common;

import java.util.HashMap;
import java.util.Map;

public class NewDevelopmentsURLMapper {
    /**
     * Keys are lowercase hyphenated city slugs and values are state segments; lookups are exact
     * and case-sensitive, so "Campinas" or "sao paulo" is not found.
     */
    private Map<String, String> map;
    /**
     * This is returned instead of a path when the city is missing; callers must compare against
     * this literal, since it is a non-empty string and not null.
     */
    private static final String NOT_MAPPED_PATH = "not_mapped_path";

    /**
     * The map must be created before fillMap runs, or the puts would hit a null field.
     */
    public NewDevelopmentsURLMapper() {
        map = new HashMap<>();
        fillMap();
    }

    /**
     * State values are not uniform: some are short forms such as "sp" and "rj" and others are full
     * hyphenated names such as "minas-gerais", and each is copied into the path exactly as
     * written. A repeated key would silently replace the earlier entry, because HashMap.put
     * overwrites.
     */
    private void fillMap() {
        map.put("aguas-claras", "distrito-federal");
        map.put("alvorada", "rio-grande-do-sul");
        map.put("americana", "sp");
        map.put("ananindeua", "para");
        map.put("aparecida-de-goiania", "goias");
        map.put("aquiraz", "ceara");
        map.put("aracatuba", "sp");
        map.put("araraquara", "sp");
        map.put("araras", "sp");
        map.put("barueri", "sp");
        map.put("bauru", "sp");
        map.put("belem", "para");
        map.put("belo-horizonte", "minas-gerais");
        map.put("bertioga", "sp");
        map.put("betim", "minas-gerais");
        map.put("biguacu", "santa-catarina");
        map.put("brasilia", "distrito-federal");
        map.put("cajamar", "sp");
        map.put("camacari", "bahia");
        map.put("campina-grande", "paraiba");
        map.put("campinas", "sp");
        map.put("campo-grande", "mato-grosso-do-sul");
        map.put("campos-do-jordao", "sp");
        map.put("campos-dos-goytacazes", "rj");
        map.put("canoas", "rio-grande-do-sul");
        map.put("capao-da-canoa", "rio-grande-do-sul");
        map.put("carapicuiba", "sp");
        map.put("cariacica", "espirito-santo");
        map.put("caucaia", "ceara");
        map.put("caxias-do-sul", "rio-grande-do-sul");
        map.put("contagem", "minas-gerais");
        map.put("cotia", "sp");
        map.put("cuiaba", "mato-grosso");
        map.put("curitiba", "parana");
        map.put("diadema", "sp");
        map.put("duque-de-caxias", "rj");
        map.put("eusebio", "ceara");
        map.put("feira-de-santana", "bahia");
        map.put("florianopolis", "santa-catarina");
        map.put("fortaleza", "ceara");
        map.put("franca", "sp");
        map.put("gama", "distrito-federal");
        map.put("glorinha", "rio-grande-do-sul");
        map.put("goiania", "goias");
        map.put("gravata", "pernambuco");
        map.put("guara", "distrito-federal");
        map.put("guaruja", "sp");
        map.put("guarulhos", "sp");
        map.put("hortolandia", "sp");
        map.put("ipojuca", "pernambuco");
        map.put("itaborai", "rj");
        map.put("itapema", "santa-catarina");
        map.put("itaquaquecetuba", "sp");
        map.put("jaboatao-dos-guararapes", "pernambuco");
        map.put("jacarei", "sp");
        map.put("joao-pessoa", "paraiba");
        map.put("joinville", "santa-catarina");
        map.put("jundiai", "sp");
        map.put("lajeado", "rio-grande-do-sul");
        map.put("lauro-de-freitas", "bahia");
        map.put("macae", "rj");
        map.put("maceio", "alagoas");
        map.put("manaus", "amazonas");
        map.put("marilia", "sp");
        map.put("maringa", "parana");
        map.put("mata-de-sao-joao", "bahia");
        map.put("maua", "sp");
        map.put("mogi-das-cruzes", "sp");
        map.put("mogi-guacu", "sp");
        map.put("montes-claros", "minas-gerais");
        map.put("natal", "rio-grande-do-norte");
        map.put("niteroi", "rj");
        map.put("nova-iguacu", "rj");
        map.put("nova-lima", "minas-gerais");
        map.put("novo-hamburgo", "rio-grande-do-sul");
        map.put("osasco", "sp");
        map.put("palhoca", "santa-catarina");
        map.put("paraipaba", "ceara");
        map.put("parnamirim", "rio-grande-do-norte");
        map.put("paulinia", "sp");
        map.put("paulista", "pernambuco");
        map.put("pindamonhangaba", "sp");
        map.put("piracicaba", "sp");
        map.put("ponta-grossa", "parana");
        map.put("porto-alegre", "rio-grande-do-sul");
        map.put("praia-grande", "sp");
        map.put("presidente-prudente", "sp");
        map.put("recife", "pernambuco");
        map.put("resende", "rj");
        map.put("ribeirao-preto", "sp");
        map.put("rio-das-ostras", "rj");
        map.put("rio-de-janeiro", "rj");
        map.put("salto", "sp");
        map.put("salvador", "bahia");
        map.put("samambaia", "distrito-federal");
        map.put("santo-andre", "sp");
        map.put("santos", "sp");
        map.put("sao-bernardo-do-campo", "sp");
        map.put("sao-caetano-do-sul", "sp");
        map.put("sao-carlos", "sp");
        map.put("sao-goncalo", "rj");
        map.put("sao-joao-de-meriti", "rj");
        map.put("sao-jose", "santa-catarina");
        map.put("sao-jose-do-rio-preto", "sp");
        map.put("sao-jose-dos-campos", "sp");
        map.put("sao-lourenco-da-mata", "pernambuco");
        map.put("sao-luis", "maranhao");
        map.put("sao-paulo", "sp");
        map.put("sao-roque", "sp");
        map.put("sao-vicente", "sp");
        map.put("serra", "espirito-santo");
        map.put("sorocaba", "sp");
        map.put("sumare", "sp");
        map.put("suzano", "sp");
        map.put("taboao-da-serra", "sp");
        map.put("taguatinga", "distrito-federal");
        map.put("taubate", "sp");
        map.put("trindade", "goias");
        map.put("uberaba", "minas-gerais");
        map.put("uberlandia", "minas-gerais");
        map.put("vila-velha", "espirito-santo");
        map.put("vinhedo", "sp");
        map.put("xangri-la", "rio-grande-do-sul");
    }

    //@Returns empty path: "not_mapped_path" when the value is not mapped
    public String map(String original) {
        // A null value means the slug is absent; a null argument also lands here because no null
        // key is ever stored, so map(null) returns the sentinel rather than throwing.
        if (map.get(original) != null) {
            // The state goes first, then the original slug: "campinas" gives "sp/campinas" and
            // "belo-horizonte" gives "minas-gerais/belo-horizonte".
            return map.get(original) +"/"+ original;
        }

        // A misspelled slug such as "curitibaa", or an empty string, falls through to here.
        return NOT_MAPPED_PATH;
    }
}
