package model;

/**
 * What the Calculate screen has read from its fields, switches and cooking labels. Zero means "no
 * value".
 */
public final class CalculatorInputs {
    public float area;
    public float height;
    public float maxTemperature;
    public float desiredTemperature;
    public float otherCapacity;
    public int peopleCount;
    public int refrigeratorCount;
    public int desktopPcCount;
    public int laptopCount;
    public int tvCount;
    public int cookingLevel;
    public boolean extremelySunny;
    public boolean poorlyInsulated;
    public boolean largeWindow;
}
