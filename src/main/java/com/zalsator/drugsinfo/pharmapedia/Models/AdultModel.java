/*
 * Holds one adult dosing row as strings: dose, single, freq, route, instruction and code. The
 * constructor sets every field and there are no setters, but the fields have package access, so
 * other classes in Models can still change them.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class AdultModel {

    String dose;
    String single;
    String freq;
    String route;
    String instruction;
    String code;

    /**
     * The parameters run dose, single, freq, route, instruction, code, which is not the order the
     * ADULT column constants are declared in. Match each value by name.
     */
    public AdultModel(String dose, String single, String freq, String route, String instruction, String code) {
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
