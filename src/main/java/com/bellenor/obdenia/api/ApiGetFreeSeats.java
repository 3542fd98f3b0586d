/*
 * Models the request and reply objects for the remote function "get_free_seats" in three forms. A
 * train query by train and interval returns its vagons, a query for one vagon returns its coupes
 * and their seats, and a bus query by interval returns one seat list per bus. Each param class
 * supplies the function name and POST fields, and turns the parsed XML Document or a task error
 * into its matching result through createResult or createErrorResult. Every class can be written
 * with save and rebuilt through its CREATOR, so each stream constructor must read fields in
 * exactly the order save writes them.
 */
package com.bellenor.obdenia.api;

import static com.bellenor.obdenia.api.ApiUtils.addParam;
import static com.bellenor.obdenia.api.ApiUtils.getBool;
import static com.bellenor.obdenia.api.ApiUtils.getBoolDef;
import static com.bellenor.obdenia.api.ApiUtils.getChildElem;
import static com.bellenor.obdenia.api.ApiUtils.getChildElems;
import static com.bellenor.obdenia.api.ApiUtils.getDateTime;
import static com.bellenor.obdenia.api.ApiUtils.getInt;
import static com.bellenor.obdenia.api.ApiUtils.getIntE3;
import static com.bellenor.obdenia.api.ApiUtils.getString;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiBase.IApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiVagonType;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.GetFreeSeatsResponse.SeatItem;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds only the nested request, result and item classes below; it has no state or behaviour of
 * its own.
 */
public class ApiGetFreeSeats {
    /**
     * Request for the vagon list of one train on one interval; the reply is turned into an
     * ApiGetVagonsResult.
     */
    public static class ApiGetVagonsParam extends ApiParam {
        /**
         * Rebuilds a param from saved data by delegating to the package-private stream
         * constructor; newArray only allocates a typed array of the given size.
         */
        public static final ApiCreator<ApiGetVagonsParam> CREATOR = new ApiCreator<ApiGetVagonsParam>() {
            public ApiGetVagonsParam create(ApiDataInput in) {
                return new ApiGetVagonsParam(in);
            }
            
            public ApiGetVagonsParam[] newArray(int size) {
                return new ApiGetVagonsParam[size];
            }
        };
        
        private final String trainId;
        private final String intervalId;
        private final ApiCurrency currency;
        
        public ApiGetVagonsParam(String trainId, String intervalId, ApiCurrency currency) {
            this.trainId = trainId;
            this.intervalId = intervalId;
            this.currency = currency;
        }
                
        /**
         * Reads trainId, intervalId and then the currency object, the same order save writes them;
         * changing one side without the other shifts every later field in the stream.
         */
        ApiGetVagonsParam(ApiDataInput in) {
            trainId = in.readString(); 
            intervalId = in.readString();
            currency = in.readObject(ApiCurrency.CREATOR); 
        }
        
        public void save(ApiDataOutput out, int flags) {
            out.write(trainId); 
            out.write(intervalId);
            out.write(currency, flags);
        }
        
        /**
         * All three param classes in this file return this same function name and differ only in
         * the POST fields they add and the result class they build.
         */
        protected String getFuncName() { return "get_free_seats"; }
        
        /**
         * Sends train_id, interval_id and the currency id. currency is dereferenced here, so a
         * param built with a null currency throws when the request is assembled, not when it is
         * constructed.
         */
        public void addPostParams(ITaskContext context, ITask parentTask, Map<String, String> data) {
            addParam(data, "train_id", trainId);
            addParam(data, "interval_id", intervalId);
            addParam(data, "currency", currency.getId());
        }
        
        /**
         * Called with the parsed reply; the result constructor relies on the base class's validity
         * check to decide whether the vagon data is read at all.
         */
        protected ApiGetVagonsResult createResult(ITaskContext context, Document result) {
            return new ApiGetVagonsResult(this, result); 
        }
        
        /**
         * Used when the task fails before a reply exists; the result keeps the error and every
         * data field stays null.
         */
        public ApiGetVagonsResult createErrorResult(ITaskError error) {
            return new ApiGetVagonsResult(this, error);
        }
    }    

    /**
     * Result of ApiGetVagonsParam: the train, departure and arrival date-times and points, and the
     * vagons offered. Every data field is null unless isValidResult() is true, so callers must
     * check validity before reading getVagons().
     */
    public static class ApiGetVagonsResult extends ApiResult<ApiGetVagonsParam> {
        public static final ApiCreator<ApiGetVagonsResult> CREATOR = new ApiCreator<ApiGetVagonsResult>() {
            public ApiGetVagonsResult create(ApiDataInput in) {
                return new ApiGetVagonsResult(in);
            }
            
            public ApiGetVagonsResult[] newArray(int size) {
                return new ApiGetVagonsResult[size];
            }
        };
        
        private final String train;
        private final DateTime dateTimeFrom;
        private final DateTime dateTimeTo;
        private final String pointFrom;
        private final String pointTo;
        private final ImmutableList<ApiVagon> vagons;
        
        /**
         * Null for an error or invalid result; for a valid one it is a list, empty when the reply
         * lists no vagons.
         */
        public ImmutableList<ApiVagon> getVagons() { return vagons; }
        
        ApiGetVagonsResult(ApiGetVagonsParam request, ITaskError error) {
            super(request, error);
            this.train = null;
            this.dateTimeFrom = null; this.dateTimeTo = null;
            this.pointFrom = null; this.pointTo = null;
            this.vagons = null;
        }
        
        /**
         * Data sits under the root's first "item" child. The train, both date-time pairs and both
         * points are read from it, and each element reached through its "vagon" and then "item"
         * children becomes one ApiVagon, kept in document order.
         */
        ApiGetVagonsResult(ApiGetVagonsParam request, Document doc) {
            super(request, doc);
            if (this.isValidResult()) {            
                Element resultItem = getChildElem(doc.getDocumentElement(), "item");
                
                this.train = getString(resultItem, "train");
                // getDateTime is given a separate date key and time key for each end of the trip:
                // date_from with time_from here, date_to with time_to on the next line.
                this.dateTimeFrom = getDateTime(resultItem, "date_from", "time_from");
                this.dateTimeTo = getDateTime(resultItem, "date_to", "time_to");
                this.pointFrom = getString(resultItem, "point_from");
                this.pointTo = getString(resultItem, "point_to");
                
                Builder<ApiVagon> vagonsBuilder = ImmutableList.builder(); 
                
                for (Element e : getChildElems(resultItem, "vagon", "item")) {
                    vagonsBuilder.add(new ApiVagon(e));
                }
         
                vagons = vagonsBuilder.build();
                
            } else {            
                this.train = null;
                this.dateTimeFrom = null; this.dateTimeTo = null;
                this.pointFrom = null; this.pointTo = null;
                this.vagons = null;
            }
        }
                
        /**
         * The base state is read first so that isValidResult() can tell whether the data fields
         * follow in the stream, which matches the same check in save.
         */
        ApiGetVagonsResult(ApiDataInput in) {
            super(in);
            if (isValidResult()) {
                this.train =  in.readString();
                this.dateTimeFrom = in.readDateTime();
                this.dateTimeTo = in.readDateTime();
                this.pointFrom = in.readString();
                this.pointTo = in.readString();
                
                this.vagons = in.readImmutableList(ApiVagon.CREATOR);

            } else {
                this.train = null;
                this.dateTimeFrom = null; this.dateTimeTo = null;
                this.pointFrom = null; this.pointTo = null;
                this.vagons = null;            
            }
        }

        /**
         * Writes the base state, then the data fields only for a valid result, in the exact order
         * the stream constructor reads them back.
         */
        public void save(ApiDataOutput out, int flags) {
            super.save(out, flags);
            if (isValidResult()) {
                out.write(this.train);
                out.write(this.dateTimeFrom);
                out.write(this.dateTimeTo);
                out.write(this.pointFrom);
                out.write(this.pointTo);
                
                out.write(this.vagons, flags);
            }
        }
    }
    

    
    /**
     * One vagon from the train reply: identifiers, raw type string and type description, the type
     * as an enum, the plan flag, class, price and five integer seat counts.
     */
    public static class ApiVagon extends ApiParcelable {
        public static final String CLASS_UNDEFINED = "N"; 
        
        public static final ApiCreator<ApiVagon> CREATOR = new ApiCreator<ApiVagon>() {
            public ApiVagon create(ApiDataInput in) {
                return new ApiVagon(in);
            }
            
            public ApiVagon[] newArray(int size) {
                return new ApiVagon[size];
            }
        };

        private final String vagonId;
        private final String vagonNumber;
        private final String vagonType;
        private final String vagonTypeDesc;
        private final ApiVagonType vagonTypeEnum;
        private final boolean hasPlan;
        private final String vagonClass;
        private final ApiPrice price;
        private final int up;
        private final int down;
        private final int sideUp;
        private final int sideDown;
        private final int freeSeats;
        
        public String getVagonId() { return vagonId; }
        public String getVagonNumber() { return vagonNumber; }
        public String getVagonType() { return vagonType; } 
        public String getVagonTypeDesc() { return vagonTypeDesc; }
        public ApiVagonType getVagonTypeEnum() { return vagonTypeEnum; }
        public boolean getHasPlan() { return hasPlan; }
        public String getVagonClass() { return vagonClass; }
        public ApiPrice getPrice() { return price; }
        public int getUp() { return up; }
        public int getDown() { return down; }
        public int getSideUp() { return sideUp; }
        public int getSideDown() { return sideDown; }
        public int getFreeSeats() { return freeSeats; }
                
        ApiVagon(Element e) {
            this.vagonId = getString(e, "vagon_id");
            this.vagonNumber = getString(e, "vagon_number");
            this.vagonType = getString(e, "vagon_type");
            this.vagonTypeDesc = getString(e, "vagon_type_descr");
            // The enum is derived from the raw vagon_type string rather than read from its own
            // key. Both forms are kept, and the enum is saved as a separate object, so a restored
            // vagon does not derive it again.
            this.vagonTypeEnum = ApiVagonType.getItemByIdOrDefault(this.vagonType);
            
            this.hasPlan = getBool(e, "has_plan");
            this.vagonClass = getString(e, "vagon_class");
            
            // The price is assembled from two keys: the currency string and the integer that
            // getIntE3 reads from "price", wrapped together in one ApiPrice.
            String currency = getString(e, "currency");
            int value = getIntE3(e, "price");
            
            this.price = new ApiPrice(value, currency);
            // These four seat counts use capitalised keys (Up, Down, SideUp, SideDown) while the
            // other keys are lower case; XML names are case-sensitive, so the exact spelling must
            // be kept.
            this.up = getInt(e, "Up");
            this.down = getInt(e, "Down");
            this.sideUp = getInt(e, "SideUp");
            this.sideDown = getInt(e, "SideDown");
            this.freeSeats = getInt(e, "free_seats");
        }
        
        /**
         * Read order must match save exactly: four strings, the enum object, the boolean, the
         * class string, the price object, then the five ints up, down, sideUp, sideDown and
         * freeSeats.
         */
        ApiVagon(ApiDataInput in) {
            this.vagonId = in.readString();
            this.vagonNumber = in.readString();
            this.vagonType = in.readString();
            this.vagonTypeDesc = in.readString();
            this.vagonTypeEnum = in.readObject(ApiVagonType.CREATOR);
            this.hasPlan = in.readBoolean();
            this.vagonClass = in.readString();
            this.price = in.readObject(ApiPrice.CREATOR);
            this.up = in.readInt();
            this.down = in.readInt();
            this.sideUp = in.readInt();
            this.sideDown = in.readInt();
            this.freeSeats = in.readInt();
        }
        
        public void save(ApiDataOutput out, int flags) {
            out.write(this.vagonId);
            out.write(this.vagonNumber);
            out.write(this.vagonType);
            out.write(this.vagonTypeDesc);
            out.write(this.vagonTypeEnum, flags);
            out.write(this.hasPlan);
            out.write(this.vagonClass);
            out.write(this.price, flags);
            out.write(up);
            out.write(down);
            out.write(sideUp);
            out.write(sideDown);
            out.write(freeSeats);
        }
        

    }
    
    
    
    /**
     * Request for the seat layout of one vagon. It also carries the vagon's number, type, type
     * enum, price and plan flag so they travel with the request, but only vagon_id, interval_id
     * and the price's currency are sent.
     */
    public static class ApiGetFreeSeatsParam extends ApiParam {
        public static final ApiCreator<ApiGetFreeSeatsParam> CREATOR = new ApiCreator<ApiGetFreeSeatsParam>() {
            public ApiGetFreeSeatsParam create(ApiDataInput in) {
                return new ApiGetFreeSeatsParam(in);
            }
            
            public ApiGetFreeSeatsParam[] newArray(int size) {
                return new ApiGetFreeSeatsParam[size];
            }
        };
        
        private final String vagonId;
        private final String intervalId;
        private final String vagonNumber;
        private final String vagonType;
        private final ApiVagonType vagonTypeEnum;
        private final ApiPrice price;
        private final boolean hasPlan;
        
        public ApiGetFreeSeatsParam(String vagonId, String intervalId, String vagonNumber, String vagonType, ApiVagonType vagonTypeEnum, ApiPrice price, boolean hasPlan) {
            this.vagonId = vagonId;
            this.intervalId = intervalId;
            this.vagonNumber = vagonNumber;
            this.vagonType = vagonType;
            this.vagonTypeEnum = vagonTypeEnum;
            this.price = price;
            this.hasPlan = hasPlan;
        }
                
        /**
         * Same field order as save: vagonId, intervalId, vagonNumber, vagonType, the enum object,
         * the price object, then hasPlan.
         */
        ApiGetFreeSeatsParam(ApiDataInput in) {
            this.vagonId = in.readString();
            this.intervalId = in.readString();           
            this.vagonNumber = in.readString(); 
            this.vagonType = in.readString(); 
            this.vagonTypeEnum = in.readObject(ApiVagonType.CREATOR); 
            this.price = in.readObject(ApiPrice.CREATOR);
            this.hasPlan = in.readBoolean();
        }
        
        public void save(ApiDataOutput out, int flags) {
            out.write(this.vagonId);
            out.write(this.intervalId);
            out.write(this.vagonNumber);
            out.write(this.vagonType);
            out.write(this.vagonTypeEnum, flags);
            out.write(this.price, flags);
            out.write(this.hasPlan);            
        }
        
        public String getVagonId() { return vagonId; }
        public String getVagonNumber() { return vagonNumber; }
        public String getVagonType() { return vagonType; }
        public ApiVagonType getVagonTypeEnum() { return vagonTypeEnum; }
        public ApiPrice getPrice() { return price; }
        public boolean getHasPlan() { return hasPlan; }
        
        protected String getFuncName() { return "get_free_seats"; }
        
        /**
         * The currency is taken from the price, so price must be non-null when the request is
         * built or the call throws.
         */
        public void addPostParams(ITaskContext context, ITask parentTask, Map<String, String> data) {
            addParam(data, "vagon_id", vagonId);
            addParam(data, "interval_id", intervalId);
            addParam(data, "currency", price.getCurrency());
        }
        
        /**
         * The reply is turned into coupes and their seats by ApiGetFreeSeatsResult.
         */
        protected ApiGetFreeSeatsResult createResult(ITaskContext context, Document result) {
            return new ApiGetFreeSeatsResult(this, result); 
        }
        
        public ApiGetFreeSeatsResult createErrorResult(ITaskError error) {
            return new ApiGetFreeSeatsResult(this, error);
        }
    }
    
    
    
    /**
     * One seat of a bus, built from a DOM element, from a SeatItem of GetFreeSeatsResponse, or
     * from a stream; all three constructors fill the same seven fields.
     */
    public static class ApiFreeSeat extends ApiParcelable {        
        public static final ApiCreator<ApiFreeSeat> CREATOR = new ApiCreator<ApiFreeSeat>() {
            public ApiFreeSeat create(ApiDataInput in) {
                return new ApiFreeSeat(in);
            }
            
            public ApiFreeSeat[] newArray(int size) {
                return new ApiFreeSeat[size];
            }
        };
        
        private final String seatNumber;
        private final boolean seatFree;
        private final String seatPrice;
        private final String seatProvision;
        private final String seatCurrency;
        private final String seatGender;
        private final String seatTypeDesc;
        
        public String getSeatNumber() { return seatNumber; }
        public boolean isSeatFree() { return seatFree; }
        public String getSeatPrice() { return seatPrice; }
        public String getSeatProvision() { return seatProvision; }
        public String getSeatCurrency() { return seatCurrency; }
        public String getSeatGender() { return seatGender; }
        
        ApiFreeSeat(Element e) {
            this.seatNumber = getString(e, "seat_number");
            // The free flag is read with getBoolDef from the key "free_seat", the same name as the
            // child element under which the bus result finds these seats; ApiCoupeSeat instead
            // reads "seat_free" with getBool.
            this.seatFree = getBoolDef(e, "free_seat");
            this.seatPrice = getString(e, "seat_price");
            this.seatProvision = getString(e, "seat_provision");
            this.seatCurrency = getString(e, "seat_currency");
            this.seatGender = getString(e, "seat_gender");
            this.seatTypeDesc = getString(e, "seat_type_descr");
            
        }      
        
        /**
         * Konvertuje jedno sedadlo z GetFreeSeatsResponse na ApiFreeSeat
         */
        ApiFreeSeat(SeatItem seatItem) {
            this.seatNumber = seatItem.getSeatNumber();
            this.seatFree = seatItem.isSeatFree();
            this.seatPrice = seatItem.getSeatPrice();
            this.seatProvision = seatItem.getSeatProvision();
            this.seatCurrency = seatItem.getSeatCurrency();
            this.seatGender = seatItem.getSeatGender();
            this.seatTypeDesc = seatItem.getSeatTypeDesc();
        }
        
        /**
         * Reads the seven fields in the order save writes them, with the boolean second.
         */
        ApiFreeSeat(ApiDataInput in) {
            this.seatNumber = in.readString();
            this.seatFree = in.readBoolean();
            this.seatPrice = in.readString();
            this.seatProvision = in.readString();
            this.seatCurrency = in.readString();
            this.seatGender = in.readString();
            this.seatTypeDesc = in.readString();
        }
        
        public void save(ApiDataOutput out, int flags) {
            out.write(this.seatNumber);
            out.write(this.seatFree);
            out.write(this.seatPrice);
            out.write(this.seatProvision);
            out.write(this.seatCurrency);
            out.write(this.seatGender);
            out.write(this.seatTypeDesc);
        }
    }
    
    
    
    /**
     * One coupe of a vagon: its number and the seats found under its "free_seat" and then "item"
     * children, kept in document order.
     */
    public static class ApiCoupe extends ApiParcelable {
        public static final ApiCreator<ApiCoupe> CREATOR = new ApiCreator<ApiCoupe>() {
            public ApiCoupe create(ApiDataInput in) {
                return new ApiCoupe(in);
            }
            
            public ApiCoupe[] newArray(int size) {
                return new ApiCoupe[size];
            }
        };

        private final String coupeNumber;
        private final ImmutableList<ApiCoupeSeat> seats;
        
        public ImmutableList<ApiCoupeSeat> getSeats() { return seats; }
        
        /**
         * A coupe with no matching seat elements gets an empty seats list, not null.
         */
        ApiCoupe(Element e) {
            this.coupeNumber = getString(e, "coupe_number");
            
            Builder<ApiCoupeSeat> seatsBuilder = ImmutableList.builder(); 
            
            for (Element eSeat : getChildElems(e, "free_seat", "item")) {
                seatsBuilder.add(new ApiCoupeSeat(eSeat));
            }
            
            this.seats = seatsBuilder.build();
        }
        
        ApiCoupe(ApiDataInput in) {
            this.coupeNumber = in.readString(); 
            this.seats = in.readImmutableList(ApiCoupeSeat.CREATOR);
        }
                
        public void save(ApiDataOutput out, int flags) {
            out.write(this.coupeNumber);
            out.write(this.seats, flags);         
        }
        
    }
    
        
    /**
     * One seat inside a coupe, with number, free flag, type, price, currency, gender and
     * provision, all read as strings except the flag.
     */
    public static class ApiCoupeSeat extends ApiParcelable {
        public static final ApiCreator<ApiCoupeSeat> CREATOR = new ApiCreator<ApiCoupeSeat>() {
            public ApiCoupeSeat create(ApiDataInput in) {
                return new ApiCoupeSeat(in);
            }
            
            public ApiCoupeSeat[] newArray(int size) {
                return new ApiCoupeSeat[size];
            }
        };

        private final String seatNumber;
        private final boolean seatFree;
        private final String seatType;
        private final String seatPrice;
        private final String seatCurrency;
        private final String seatGender;
        private final String seatProvision;

        public String getSeatNumber() { return seatNumber; }
        public boolean getSeatFree() { return seatFree; }
        public boolean isSeatFree() { return seatFree; }
        public String getSeatType() { return seatType; }
        public String getSeatPrice() { return seatPrice; }
        public String getSeatCurrency() { return seatCurrency; }
        public String getSeatGender() { return seatGender; }
        public String getSeatProvision() { return seatProvision; }
        
        ApiCoupeSeat(Element e) {
            this.seatNumber = getString(e, "seat_number");
            // getBool is used here rather than the getBoolDef used for bus seats, and the key is
            // "seat_free".
            this.seatFree = getBool(e, "seat_free");
            this.seatType = getString(e, "seat_type");
            this.seatPrice = getString(e, "seat_price");
            this.seatCurrency = getString(e, "seat_curency");
            this.seatGender = getString(e, "seat_gender");
            this.seatProvision = getString(e, "seat_provision");
        }
        
        /**
         * Reads the boolean second and the six strings around it in the same order save writes
         * them.
         */
        ApiCoupeSeat(ApiDataInput in) {
            this.seatNumber = in.readString(); 
            this.seatFree = in.readBoolean(); 
            this.seatType = in.readString();
            this.seatPrice = in.readString();
            this.seatCurrency = in.readString();
            this.seatGender = in.readString();
            this.seatProvision = in.readString();
        }
                
        public void save(ApiDataOutput out, int flags) {
            out.write(this.seatNumber);
            out.write(this.seatFree);
            out.write(this.seatType);
            out.write(this.seatPrice);
            out.write(this.seatCurrency);
            out.write(this.seatGender);
            out.write(this.seatProvision);            
        }
    }
    
    
    /**
     * Result of ApiGetFreeSeatsParam: one ApiCoupe per "item" element. coupes is null for an error
     * or invalid reply and a list, possibly empty, otherwise.
     */
    public static class ApiGetFreeSeatsResult extends ApiResult<ApiGetFreeSeatsParam> {
        public static final ApiCreator<ApiGetFreeSeatsResult> CREATOR = new ApiCreator<ApiGetFreeSeatsResult>() {
            public ApiGetFreeSeatsResult create(ApiDataInput in) {
                return new ApiGetFreeSeatsResult(in);
            }
            
            public ApiGetFreeSeatsResult[] newArray(int size) {
                return new ApiGetFreeSeatsResult[size];
            }
        };
        
        private final ImmutableList<ApiCoupe> coupes;
        
        public ImmutableList<ApiCoupe> getCoupes() { return coupes; }
        
        ApiGetFreeSeatsResult(ApiGetFreeSeatsParam request, ITaskError error) {
            super(request, error);
            this.coupes = null;
        }
        
        /**
         * Same validity gate as the vagon result: an invalid reply leaves coupes null rather than
         * empty.
         */
        ApiGetFreeSeatsResult(ApiGetFreeSeatsParam request, Document doc) {
            super(request, doc);
            if (this.isValidResult()) {            
                Builder<ApiCoupe> coupesBuilder = ImmutableList.builder(); 
                
                // The coupe items are looked up starting from the Document node itself, whereas
                // the vagon and bus results start from getDocumentElement().
                for (Element e : getChildElems(doc, "item")) {
                    coupesBuilder.add(new ApiCoupe(e));
                }
                
                coupes = coupesBuilder.build();
                
            } else {
                coupes = null;
            }
        }
        
        /**
         * The base state decides, through isValidResult(), whether a coupe list follows in the
         * stream, matching the condition in save.
         */
        ApiGetFreeSeatsResult(ApiDataInput in) {
            super(in);
            if (isValidResult()) {
                this.coupes = in.readImmutableList(ApiCoupe.CREATOR);
            } else {
                this.coupes = null;
            }
        }

        public void save(ApiDataOutput out, int flags) {
            super.save(out, flags);
            
            if (isValidResult()) {
                out.write(this.coupes, flags);
            }
        }
    }
    
    
    /**
     * Bus variant of the request. Only interval_id is sent, under the same function name as the
     * train requests, and the reply is parsed by ApiGetFreeSeatsBusResult.
     */
    public static class ApiGetFreeSeatsBusParam extends ApiParam {
        public static final ApiCreator<ApiGetFreeSeatsBusParam> CREATOR = new ApiCreator<ApiGetFreeSeatsBusParam>() {
            public ApiGetFreeSeatsBusParam create(ApiDataInput in) {
                return new ApiGetFreeSeatsBusParam(in);
            }
            
            public ApiGetFreeSeatsBusParam[] newArray(int size) {
                return new ApiGetFreeSeatsBusParam[size];
            }
        };
        
        private final String intervalId;
        
        public ApiGetFreeSeatsBusParam(String intervalId) {
            this.intervalId = intervalId;
        }
        
        ApiGetFreeSeatsBusParam(ApiDataInput in) {
            this.intervalId = in.readString();
        }
        
        public void save(ApiDataOutput out, int flags) {
            out.write(this.intervalId);
        }
        
        protected String getFuncName() { return "get_free_seats"; }
        
        public void addPostParams(ITaskContext context, ITask parentTask, Map<String, String> data) {
            addParam(data, "interval_id", intervalId);
        }
        
        /**
         * Declared to return IApiResult rather than the concrete bus result, so callers must cast
         * to reach getBus, getPlan or the seat lists.
         */
        protected IApiResult createResult(ITaskContext context, Document result) {
            return new ApiGetFreeSeatsBusResult(this, result); 
        }
        
        public IApiResult createErrorResult(ITaskError error) {
            return new ApiGetFreeSeatsBusResult(this, error);
        }
    }
    
    /**
     * Reply for one bus connection, held as three lists aligned by index: bus type ids, has_plan
     * integers and free seat lists. Index i in each list describes the same bus. amountOfBuses
     * counts the parsed buses and is saved, so the reader knows how many seat lists follow.
     */
    public static class ApiGetFreeSeatsBusResult extends ApiResult<ApiGetFreeSeatsBusParam> {
        public static final ApiCreator<ApiGetFreeSeatsBusResult> CREATOR = new ApiCreator<ApiGetFreeSeatsBusResult>() {
            public ApiGetFreeSeatsBusResult create(ApiDataInput in) {
                return new ApiGetFreeSeatsBusResult(in);
            }
            
            public ApiGetFreeSeatsBusResult[] newArray(int size) {
                return new ApiGetFreeSeatsBusResult[size];
            }
        };
        
        private ImmutableList<String> bus;
        private int amountOfBuses;
        private ImmutableList<ImmutableList<ApiFreeSeat>> seats;
        private ImmutableList<Integer> plan;
                   
               
        
        public ImmutableList<String> getBus() { return bus; }
        public ImmutableList<Integer> getPlan() { return plan; }
        /**
         * True if any bus reports has_plan equal to 1. Null entries are skipped, and a null or
         * empty plan gives false. For example, plan [0, 1] returns true and [0, 0] returns false.
         */
        public boolean hasPlan() {
        	if (plan != null) {
        		for (Integer item : plan) {
        			// The null check must come before the comparison, because item == 1 unboxes
        			// the Integer and would throw on null.
        			if (item != null && item == 1)
        				return true;
        		}
        	}
        	return false;
        }
        
        /**
         * number is a zero-based index into the per-bus seat lists in reply order, the same index
         * as in getBus() and getPlan(). An index outside the list throws, and seats is null on the
         * error result, so the call throws there too.
         */
        public ImmutableList<ApiFreeSeat> getSeatsFromBusWithNumber(int number) {
        	return seats.get(number);
        }
           
        /**
         * Error result: plan is not assigned here and keeps its default null, like the other
         * lists.
         */
        ApiGetFreeSeatsBusResult(ApiGetFreeSeatsBusParam request, ITaskError error) {
            super(request, error);
            this.bus = null;
            this.amountOfBuses = 0;
            this.seats = null;
        }
        
        /**
         * Unlike the other results, this constructor parses the Document without first checking
         * isValidResult(). It picks one of three branches by whether the root has zero, one or
         * more "item" children.
         */
        ApiGetFreeSeatsBusResult(ApiGetFreeSeatsBusParam request, Document doc) {
            super(request, doc);
            //ziska vsechny dostupne autobusy daneho spoje
            List<Element> busItems = getChildElems(doc.getDocumentElement(), "item");
                   
            // The three builders grow together, one entry per bus, which keeps bus, plan and seats
            // index-aligned.
            Builder<String> busBuilder = ImmutableList.builder();
            Builder<Integer> hasPlanBuilder = ImmutableList.builder();
            Builder<ImmutableList<ApiFreeSeat>> allSeatsListBuilder = ImmutableList.builder();
            amountOfBuses = 0;
            
            //pokud neexistuje zadny bus, overi se, zda server hlasi "no_seat"
            if (busItems.isEmpty()) {
                // The text of the root's second child node is compared with "no_seat", and on a
                // match the result takes ERROR_NO_SEAT. Either way bus, plan and seats are empty
                // and amountOfBuses stays 0.
                Node noSeatNode = doc.getDocumentElement().getChildNodes().item(1);
                // item(1) returns null when the root has fewer than two child nodes, and an empty
                // second node has no first child; either case yields null, so the no_seat check
                // simply fails.
                String trueOrFalse = (noSeatNode != null && noSeatNode.getFirstChild() != null) ? noSeatNode.getFirstChild().getNodeValue() : null;
                if ("no_seat".equals(trueOrFalse)) {
                    this.setError(ApiError.ERROR_NO_SEAT);
                }
                bus = busBuilder.build();
                plan = hasPlanBuilder.build();
                seats = allSeatsListBuilder.build();
            }
            else if (busItems.size() > 1) {
                
                // With two or more items each item is handled the same way. For example, two items
                // give bus [id0, id1], plan [p0, p1], seats [list0, list1] and amountOfBuses 2.
                for (Element e : busItems) {
                
                    Builder<ApiFreeSeat> seatsBuilder = ImmutableList.builder();
                
                    busBuilder.add(getString(e, "bustype_id"));
                    //vrati informaci, zda lze vybrat sedadlo
                    hasPlanBuilder.add(getInt(e, "has_plan"));
                    //vrati dostupna sedadla daneho autobusu
                    for (Element eSeat : getChildElems(e, "free_seat", "item")) {
                        seatsBuilder.add(new ApiFreeSeat(eSeat));
                    }
                
                    // Each bus's seat list is added even when empty, so a bus with no free seats
                    // still keeps its index slot.
                    allSeatsListBuilder.add(seatsBuilder.build());
                    amountOfBuses++;
                }
                seats = allSeatsListBuilder.build();
                bus = busBuilder.build();
                plan = hasPlanBuilder.build();
                
            }
            else {
                Builder<ApiFreeSeat> seatsBuilder = ImmutableList.builder();
                
                // Exactly one item: the same steps as the loop above, applied to the root's first
                // "item" child, give one entry in each list and amountOfBuses 1.
                Element e = getChildElem(doc.getDocumentElement(), "item");                                                
            
                busBuilder.add(getString(e, "bustype_id"));
                //vrati informaci, zda lze vybrat sedadlo
                hasPlanBuilder.add(getInt(e, "has_plan"));
                //vrati dostupna sedadla daneho autobusu
                for (Element eSeat : getChildElems(e, "free_seat", "item")) {
                    seatsBuilder.add(new ApiFreeSeat(eSeat));
                }
            
                allSeatsListBuilder.add(seatsBuilder.build());
                bus = busBuilder.build();
                plan = hasPlanBuilder.build();                
                seats = allSeatsListBuilder.build();                                    
                amountOfBuses++;
            }

            
            }
        
        
        /**
         * Reads bus and plan before the bus count, matching save. When the count is 0 the number
         * of seat lists cannot be taken from it, so the bus list length is used instead.
         */
        ApiGetFreeSeatsBusResult(ApiDataInput in) {
            super(in);
            if(isValidResult()) {
                this.bus = in.readStrings();
                this.plan = in.readIntegers();
                this.amountOfBuses = in.readInt();
                int busAmount = this.amountOfBuses;
                
                // amountOfBuses is 0 after an empty reply, where bus is also empty, so both give
                // zero seat lists. save applies the same fallback, so writer and reader agree on
                // how many lists are in the stream.
                if (busAmount == 0) {
                    busAmount = this.bus.size();
                }
                
                Builder<ImmutableList<ApiFreeSeat>> allSeatsBuilder = ImmutableList.builder();
                
                // The stream holds no outer length for the seat lists, only one list per bus, so
                // this loop count must equal the count save used.
                for (int i=0;i<busAmount;i++) {
                    allSeatsBuilder.add(in.readImmutableList(ApiFreeSeat.CREATOR));
                }
                this.seats = allSeatsBuilder.build();
            } else {
                this.bus = null;
                this.plan = null;
                this.amountOfBuses = 0;
                this.seats = null;
            }
        }

        
        /**
         * Order must mirror the stream constructor: bus strings, plan integers, the bus count,
         * then one seat list per bus.
         */
        public void save(ApiDataOutput out, int flags) {
            super.save(out, flags);
            if (isValidResult()) {
                out.writeStrings(this.bus);
                out.writeIntegers(this.plan);
                out.write(this.amountOfBuses);
                int busAmount = this.amountOfBuses;                
                
                if (busAmount == 0) {
                    busAmount = this.bus.size();
                }
                
                // seats must hold at least busAmount lists. The parsing constructor adds one seat
                // list for each bus it counts, so this holds for parsed results.
                for (int i=0;i<busAmount;i++) {
                    out.write(this.seats.get(i), flags);
                }
            }
        }
    }
}
