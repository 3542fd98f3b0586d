/*
 * Holds the state of a search-results filter as a Serializable bean, so it can be passed between
 * screens intact. The single constructor fills every field from a long positional argument list,
 * and plain getters and setters then read or replace single values. Transport modes and the
 * transfer and luggage options each carry two booleans: the chosen value and an Exist companion.
 * Services and carriers are each kept as a String list plus a text map and a checkbox map.
 * Collections are held by reference throughout, so a list or map returned by a getter is the live
 * one this object uses.
 */
package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.api.ApiGetRoutes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field is a primitive, a String, or a HashMap or ArrayList of Strings and Booleans, so the
 * object serializes by default without any custom hooks.
 */
public class SearchFilterParamsClass implements Serializable {

    /**
     * These empty instances are always replaced by the arguments of the only constructor, so
     * passing null there leaves the field null. The list and the two maps are independent objects,
     * and nothing here checks that list entries match map keys, so a caller that changes one must
     * keep the others in step.
     */
    protected HashMap<String, Boolean> servicesCheckboxesValue = new HashMap<String, Boolean>();
    protected HashMap<String, String> servicesText = new HashMap<String, String>();
    protected ArrayList<String> servicesArray = new ArrayList<String>();
    /**
     * Carriers use the same list, text-map and checkbox-map layout as services, with the same lack
     * of cross-checking.
     */
    protected HashMap<String, Boolean> carriersCheckboxesValue = new HashMap<String, Boolean>();
    protected HashMap<String, String> carriersText = new HashMap<String, String>();
    protected ArrayList<String> carriersArray = new ArrayList<String>();
    /**
     * These are the current hour bounds, taken from the plain departureMinHour-style constructor
     * arguments and changeable through setters, unlike the default* hour fields below.
     */
    int departureMinHour;
    int departureMaxHour;
    int arrivalMinHour;
    int arrivalMaxHour;
    /**
     * There are two price ranges, the default pair and the set pair, each with its own setters. No
     * ordering between the four values is checked here, so callers must keep min below max
     * themselves.
     */
    int minDefaultPrice;
    int maxDefaultPrice;
    int minSetPrice;
    int maxSetPrice;
    String currency;
    /**
     * These are the selection flags. Each has a matching *Exist flag below, which is stored and
     * set on its own, so one can change without the other.
     */
    private boolean transBus;
    private boolean transTrain;
    private boolean transPlane;
    private boolean withTransfer;
    private boolean withNoTransfer;
    private boolean withLuggage;
    private boolean withNoLuggage;
    /**
     * The constructor receives each flag and its Exist companion interleaved (value, then Exist)
     * but assigns the two groups in separate blocks. Argument order must therefore follow the
     * parameter list, not this field order.
     */
    private boolean transBusExist;
    private boolean transTrainExist;
    private boolean transPlaneExist;
    private boolean withTransferExist;
    private boolean withNoTransferExist;
    private boolean withLuggageExist;
    private boolean withNoLuggageExist;
    /**
     * These are filled from the constructor's *Set arguments, such as departureMinHourSet, not
     * from the plain hour arguments. This class has only getters for them, so they keep their
     * constructed values unless code in the same package writes these package-private fields
     * directly.
     */
    int defaultDepartureMinHour;
    int defaultDepartureMaxHour;
    int defaultArrivalMinHour;
    int defaultArrivalMaxHour;

    public int getDefaultDepartureMinHour() {
        return defaultDepartureMinHour;
    }

    public int getDefaultDepartureMaxHour() {
        return defaultDepartureMaxHour;
    }

    public int getDefaultArrivalMinHour() {
        return defaultArrivalMinHour;
    }

    public int getDefaultArrivalMaxHour() {
        return defaultArrivalMaxHour;
    }

    /**
     * This flag is not part of the constructor, so a new instance always reports unfiltered until
     * setSearchIsFiltered(true) is called.
     */
    boolean searchIsFiltered = false;

    public boolean isSearchIsFiltered() {
        return searchIsFiltered;
    }

    public void setSearchIsFiltered(boolean searchIsFiltered) {
        this.searchIsFiltered = searchIsFiltered;
    }

    public boolean isTransBusExist() {
        return transBusExist;
    }

    public void setTransBusExist(boolean transBusExist) {
        this.transBusExist = transBusExist;
    }

    public boolean isTransTrainExist() {
        return transTrainExist;
    }

    public void setTransTrainExist(boolean transTrainExist) {
        this.transTrainExist = transTrainExist;
    }

    public boolean isTransPlaneExist() {
        return transPlaneExist;
    }

    public void setTransPlaneExist(boolean transPlaneExist) {
        this.transPlaneExist = transPlaneExist;
    }

    public boolean isWithTransferExist() {
        return withTransferExist;
    }

    public void setWithTransferExist(boolean withTransferExist) {
        this.withTransferExist = withTransferExist;
    }

    public boolean isWithNoTransferExist() {
        return withNoTransferExist;
    }

    public void setWithNoTransferExist(boolean withNoTransferExist) {
        this.withNoTransferExist = withNoTransferExist;
    }

    public boolean isWithLuggageExist() {
        return withLuggageExist;
    }

    public void setWithLuggageExist(boolean withLuggageExist) {
        this.withLuggageExist = withLuggageExist;
    }

    public boolean isWithNoLuggageExist() {
        return withNoLuggageExist;
    }

    public void setWithNoLuggageExist(boolean withNoLuggageExist) {
        this.withNoLuggageExist = withNoLuggageExist;
    }

    /**
     * Returns the stored map itself, not a copy, so toggling a checkbox through it updates this
     * object directly.
     */
    public HashMap<String, Boolean> getServicesCheckboxesValue() {
        return servicesCheckboxesValue;
    }

    /**
     * Replaces the reference, so the caller's map becomes shared with this object.
     */
    public void setServicesCheckboxesValue(HashMap<String, Boolean> servicesCheckboxesValue) {
        this.servicesCheckboxesValue = servicesCheckboxesValue;
    }

    public HashMap<String, String> getServicesText() {
        return servicesText;
    }

    public void setServicesText(HashMap<String, String> servicesText) {
        this.servicesText = servicesText;
    }

    public ArrayList<String> getServicesArray() {
        return servicesArray;
    }

    public void setServicesArray(ArrayList<String> servicesArray) {
        this.servicesArray = servicesArray;
    }

    public HashMap<String, Boolean> getCarriersCheckboxesValue() {
        return carriersCheckboxesValue;
    }

    public void setCarriersCheckboxesValue(HashMap<String, Boolean> carriersCheckboxesValue) {
        this.carriersCheckboxesValue = carriersCheckboxesValue;
    }

    public HashMap<String, String> getCarriersText() {
        return carriersText;
    }

    public void setCarriersText(HashMap<String, String> carriersText) {
        this.carriersText = carriersText;
    }

    public ArrayList<String> getCarriersArray() {
        return carriersArray;
    }

    public void setCarriersArray(ArrayList<String> carriersArray) {
        this.carriersArray = carriersArray;
    }

    public int getDepartureMinHour() {
        return departureMinHour;
    }

    public void setDepartureMinHour(int departureMinHour) {
        this.departureMinHour = departureMinHour;
    }

    public int getDepartureMaxHour() {
        return departureMaxHour;
    }

    public void setDepartureMaxHour(int departureMaxHour) {
        this.departureMaxHour = departureMaxHour;
    }

    public int getArrivalMinHour() {
        return arrivalMinHour;
    }

    public void setArrivalMinHour(int arrivalMinHour) {
        this.arrivalMinHour = arrivalMinHour;
    }

    public int getArrivalMaxHour() {
        return arrivalMaxHour;
    }

    public void setArrivalMaxHour(int arrivalMaxHour) {
        this.arrivalMaxHour = arrivalMaxHour;
    }

    public int getMinDefaultPrice() {
        return minDefaultPrice;
    }

    public void setMinDefaultPrice(int minDefaultPrice) {
        this.minDefaultPrice = minDefaultPrice;
    }

    public int getMaxDefaultPrice() {
        return maxDefaultPrice;
    }

    public void setMaxDefaultPrice(int maxDefaultPrice) {
        this.maxDefaultPrice = maxDefaultPrice;
    }

    public int getMinSetPrice() {
        return minSetPrice;
    }

    public void setMinSetPrice(int minSetPrice) {
        this.minSetPrice = minSetPrice;
    }

    public int getMaxSetPrice() {
        return maxSetPrice;
    }

    public void setMaxSetPrice(int maxSetPrice) {
        this.maxSetPrice = maxSetPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTransBus() {
        return transBus;
    }

    public void setTransBus(boolean transBus) {
        this.transBus = transBus;
    }

    public boolean isTransTrain() {
        return transTrain;
    }

    public void setTransTrain(boolean transTrain) {
        this.transTrain = transTrain;
    }

    public boolean isTransPlane() {
        return transPlane;
    }

    public void setTransPlane(boolean transPlane) {
        this.transPlane = transPlane;
    }

    public boolean isWithTransfer() {
        return withTransfer;
    }

    public void setWithTransfer(boolean withTransfer) {
        this.withTransfer = withTransfer;
    }

    public boolean isWithNoTransfer() {
        return withNoTransfer;
    }

    public void setWithNoTransfer(boolean withNoTransfer) {
        this.withNoTransfer = withNoTransfer;
    }

    public boolean isWithLuggage() {
        return withLuggage;
    }

    public void setWithLuggage(boolean withLuggage) {
        this.withLuggage = withLuggage;
    }

    public boolean isWithNoLuggage() {
        return withNoLuggage;
    }

    public void setWithNoLuggage(boolean withNoLuggage) {
        this.withNoLuggage = withNoLuggage;
    }

    /**
     * Arguments alternate between a value and its partner. For example, transBus comes before
     * transBusExist, and departureMinHour comes before departureMinHourSet; the first of each hour
     * pair goes to the current bound and the second to the default bound. Lists and maps are
     * stored exactly as passed.
     */
    public SearchFilterParamsClass(String currency, int minDefaultPrice, int maxDefaultPrice, int minSetPrice, int maxSetPrice, int departureMinHour, int departureMinHourSet, int departureMaxHour, int departureMaxHourSet, int arrivalMinHour, int arrivalMinHourSet, int arrivalMaxHour, int arrivalMaxHourSet, boolean transBus, boolean transBusExist, boolean transTrain, boolean transTrainExist, boolean transPlane, boolean transPlaneExist, boolean withTransfer, boolean withTransferExist, boolean withNoTransfer, boolean withNoTransferExist, boolean withLuggage, boolean withLuggageExist, boolean withNoLuggage, boolean withNoLuggageExist, ArrayList<String> servicesArray, HashMap<String, String> servicesText, HashMap<String, Boolean> servicesCheckboxesValue, ArrayList<String> carriersArray, HashMap<String, String> carriersText, HashMap<String, Boolean> carriersCheckboxesValue, HashMap<String, ApiGetRoutes.StationItem> FromMarkerItems, HashMap<String, ApiGetRoutes.StationItem> ToMarkerItems, int departMinCount, int departMaxCount) {

        this.servicesCheckboxesValue = servicesCheckboxesValue;
        this.servicesText = servicesText;
        this.servicesArray = servicesArray;
        this.carriersCheckboxesValue = carriersCheckboxesValue;
        this.carriersText = carriersText;
        this.carriersArray = carriersArray;
        this.departureMinHour = departureMinHour;
        this.departureMaxHour = departureMaxHour;
        this.arrivalMinHour = arrivalMinHour;
        this.arrivalMaxHour = arrivalMaxHour;
        this.minDefaultPrice = minDefaultPrice;
        this.maxDefaultPrice = maxDefaultPrice;
        this.minSetPrice = minSetPrice;
        this.maxSetPrice = maxSetPrice;
        this.currency = currency;
        this.transBus = transBus;
        this.transTrain = transTrain;
        this.transPlane = transPlane;
        this.withTransfer = withTransfer;
        this.withNoTransfer = withNoTransfer;
        this.withLuggage = withLuggage;
        this.withNoLuggage = withNoLuggage;
        this.transBusExist = transBusExist;
        this.transTrainExist = transTrainExist;
        this.transPlaneExist = transPlaneExist;
        this.withTransferExist = withTransferExist;
        this.withNoTransferExist = withNoTransferExist;
        this.withLuggageExist = withLuggageExist;
        this.withNoLuggageExist = withNoLuggageExist;
        // The *Set hour arguments land in the default* fields, so swapping a pair at the call site
        // would silently exchange the current and default bounds.
        this.defaultDepartureMinHour = departureMinHourSet;
        this.defaultDepartureMaxHour = departureMaxHourSet;
        this.defaultArrivalMinHour = arrivalMinHourSet;
        this.defaultArrivalMaxHour = arrivalMaxHourSet;

    }
}
