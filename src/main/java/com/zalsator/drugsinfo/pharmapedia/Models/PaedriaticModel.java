/*
 * Holds one paediatric dosing row with the same six string fields as the adult and neonatal
 * models. The fields are private and have no setters, so values are fixed once built.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class PaedriaticModel {

    private String dose;
    private String single;
    private String freq;
    private String route;
    private String instruction;
    private String code;

    /**
     * The parameters run dose, single, freq, route, instruction, code. The PAEDRIATIC column
     * constants start with CODE instead, so map each value by name, not by position.
     */
    public PaedriaticModel(String dose, String single, String freq, String route, String instruction, String code) {
        this.dose = dose;
        this.single = single;
        this.freq = freq;
        this.route = route;
        this.instruction = instruction;
        this.code = code;
    }

    public String getDose() {
        return dose;
    }

    public String getSingle() {
        return single;
    }

    public String getFreq() {
        return freq;
    }

    public String getRoute() {
        return route;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getCode() {
        return code;
    }
}
