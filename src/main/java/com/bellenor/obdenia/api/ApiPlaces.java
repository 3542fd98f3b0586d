/*
 * Defines place identifiers and a common stop interface. IApiStop exposes primary and secondary
 * names, a spanned display name, a LocPoint and an id typed as IApiParcelable. Five final id
 * classes each wrap one string (a point id for city, bus stop and common stop, a train station id,
 * or an IATA code); each one writes that string with save, reads it back through its CREATOR, and
 * compares and hashes by it. Equality also needs the same class, so equal strings in different id
 * kinds never compare equal.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

public class ApiPlaces
{
    /**
     * getId returns an IApiParcelable rather than one specific id class, so a stop can carry any
     * parcelable identifier.
     */
    public interface IApiStop
    {
        public String getNamePrimary();
        public String getNameSecondary();
        public CharSequence getNameSpanned();
        public LocPoint getLocPoint();
        public IApiParcelable getId();
    }


    /**
     * City identifier wrapping a point id string that may be null.
     */
    public static class ApiCityId extends ApiParcelable
    {
        private final String pointId;
        public String getPointId() { return pointId; }

        public ApiCityId(String pointId)
        {
            this.pointId = pointId;
        }

        public static final ApiCreator<ApiCityId> CREATOR = new ApiCreator<ApiCityId>()
        {
            @Override
            public ApiCityId create(ApiDataInput input)
            {
                return new ApiCityId(input);
            }

            @Override
            public ApiCityId[] newArray(int size)
            {
                return new ApiCityId[size];
            }
        };

        ApiCityId(ApiDataInput dataInput)
        {
            this.pointId = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(pointId);
        }

        /**
         * Hash is 17*29 plus the string's hash from EqualsUtils, that is 493 + h, so every id
         * class here gives the same hash for the same string and equals must tell them apart.
         */
        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(pointId);
            return result;
        }

        /**
         * instanceof limits matches to this id kind, so a city and a bus stop with the same point
         * id are not equal.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiCityId))
                return false;

            ApiCityId id = (ApiCityId)obj;
            return EqualsUtils.equalsCheckNull(pointId, id.pointId);
        }
    }

    /**
     * Bus stop identifier; same single-string layout and equality rules as the city id.
     */
    public static class ApiBusStopId extends ApiParcelable
    {
        private final String pointId;
        public String getPointId() { return pointId; }

        public ApiBusStopId(String pointId)
        {
            this.pointId = pointId;
        }

        public static final ApiCreator<ApiBusStopId> CREATOR = new ApiCreator<ApiBusStopId>()
        {
            @Override
            public ApiBusStopId create(ApiDataInput input)
            {
                return new ApiBusStopId(input);
            }

            @Override
            public ApiBusStopId[] newArray(int size)
            {
                return new ApiBusStopId[size];
            }
        };

        ApiBusStopId(ApiDataInput dataInput)
        {
            this.pointId = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(pointId);
        }

        /**
         * Same 493 + h scheme as the city id, so hash collisions across kinds are resolved only by
         * equals.
         */
        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(pointId);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiBusStopId))
                return false;

            ApiBusStopId id = (ApiBusStopId) obj;
            return EqualsUtils.equalsCheckNull(pointId, id.pointId);
        }
    }

    /**
     * Common stop identifier, again a single nullable point id string.
     */
    public static class ApiCommonStopId extends ApiParcelable
    {
        private final String pointId;
        public String getPointId() { return pointId; }

        public ApiCommonStopId(String pointId)
        {
            this.pointId = pointId;
        }

        public static final ApiCreator<ApiCommonStopId> CREATOR = new ApiCreator<ApiCommonStopId>()
        {
            @Override
            public ApiCommonStopId create(ApiDataInput input)
            {
                return new ApiCommonStopId(input);
            }

            @Override
            public ApiCommonStopId[] newArray(int size)
            {
                return new ApiCommonStopId[size];
            }
        };


        ApiCommonStopId(ApiDataInput dataInput)
        {
            this.pointId = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(pointId);
        }

        /**
         * Hash mixes only pointId with the shared 17 and 29 constants.
         */
        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(pointId);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiCommonStopId))
                return false;

            ApiCommonStopId id = (ApiCommonStopId) obj;
            return EqualsUtils.equalsCheckNull(pointId, id.pointId);
        }
    }

    /**
     * Train station identifier; the wrapped string is named trainStationId instead of pointId.
     */
    public static class ApiTrainStationId extends ApiParcelable
    {
        private final String trainStationId;
        public String getTrainStationId() { return trainStationId; }

        public ApiTrainStationId(String trainStationId)
        {
            this.trainStationId = trainStationId;
        }

        public static final ApiCreator<ApiTrainStationId> CREATOR = new ApiCreator<ApiTrainStationId>()
        {
            @Override
            public ApiTrainStationId create(ApiDataInput input)
            {
                return new ApiTrainStationId(input);
            }

            @Override
            public ApiTrainStationId[] newArray(int size) {
                return new ApiTrainStationId[size];
            }
        };

        ApiTrainStationId(ApiDataInput dataInput)
        {
            this.trainStationId = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(trainStationId);
        }

        /**
         * Equal trainStationId strings give equal hashes, as equals requires.
         */
        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(trainStationId);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiTrainStationId))
                return false;

            ApiTrainStationId id = (ApiTrainStationId) obj;
            return EqualsUtils.equalsCheckNull(trainStationId, id.trainStationId);
        }
    }

    /**
     * Airport identifier keyed by its IATA code string.
     */
    public static class ApiAirportId extends ApiParcelable
    {
        private final String iataCode;
        public String getIataCode() { return iataCode; }

        public ApiAirportId(String iataCode)
        {
            this.iataCode = iataCode;
        }

        public static final ApiCreator<ApiAirportId> CREATOR = new ApiCreator<ApiAirportId>()
        {
            @Override
            public ApiAirportId create(ApiDataInput input)
            {
                return new ApiAirportId(input);
            }

            @Override
            public ApiAirportId[] newArray(int size)
            {
                return new ApiAirportId[size];
            }
        };

        /**
         * Reads the single string that save writes, so the stream holds one value per id.
         */
        ApiAirportId(ApiDataInput dataInput)
        {
            this.iataCode = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(iataCode);
        }

        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(iataCode);
            return result;
        }

        /**
         * Two airport ids match when their codes match, null included.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiAirportId))
                return false;

            ApiAirportId id = (ApiAirportId)obj;
            return EqualsUtils.equalsCheckNull(iataCode, id.iataCode);
        }
    }
}
