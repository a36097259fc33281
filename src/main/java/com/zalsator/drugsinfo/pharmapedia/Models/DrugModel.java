/*
 * Read-only record of one drug: a code and a name plus ten text sections, from overview to
 * storage. All are set once by the constructor and exposed only through getters. The fields line
 * up one-to-one with the DRUG column constants in ConstantData.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class DrugModel {
    private String code;
    private String name;
    private String overview;
    private String characteristics;
    private String indicatinos;
    private String contraiIndications;
    private String interactions;
    private String interference;
    private String effects;
    private String risk;
    private String warning;
    private String storage;

    /**
     * All twelve parameters are strings, so a swapped pair compiles silently. Pass them in exactly
     * this order: code, name, overview, characteristics, indicatinos, contraiIndications,
     * interactions, interference, effects, risk, warning, storage.
     */
    public DrugModel(String code, String name, String overview, String characteristics, String indicatinos, String contraiIndications, String interactions, String interference, String effects, String risk, String warning, String storage) {
        this.code = code;
        this.name = name;
        this.overview = overview;
        this.characteristics = characteristics;
        this.indicatinos = indicatinos;
        this.contraiIndications = contraiIndications;
        this.interactions = interactions;
        this.interference = interference;
        this.effects = effects;
        this.risk = risk;
        this.warning = warning;
        this.storage = storage;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    /**
     * The getter keeps the field's spelling, as getContraiIndications does, so renaming either one
     * means updating every caller.
     */
    public String getIndicatinos() {
        return indicatinos;
    }

    public String getContraiIndications() {
        return contraiIndications;
    }

    public String getInteractions() {
        return interactions;
    }

    public String getInterference() {
        return interference;
    }

    public String getEffects() {
        return effects;
    }

    public String getRisk() {
        return risk;
    }

    public String getWarning() {
        return warning;
    }

    public String getStorage() {
        return storage;
    }
}
