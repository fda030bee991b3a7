/*
 * Holds one page of products together with the previous and next page indices, and carries the
 * page through a Parcel. The Parcel constructor reads the two ints and then the product list,
 * which writeToParcel writes with writeList so each element goes through its own writeToParcel.
 * Products is the nested Parcelable for one item; it parcels 22 scalar values but not its Images
 * list. Three comparators sort products by price ascending, price descending and discount
 * descending.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class SalesProductModel implements Parcelable {

    /**
     * The page indices are only stored and parcelled; nothing here checks them or relates them to
     * the size of Products.
     */
    private int PreviousPageIndex;
    private int NextPageIndex;


    public int getPreviousPageIndex() {
        return PreviousPageIndex;
    }

    public void setPreviousPageIndex(int previousPageIndex) {
        PreviousPageIndex = previousPageIndex;
    }

    public int getNextPageIndex() {
        return NextPageIndex;
    }

    public void setNextPageIndex(int nextPageIndex) {
        NextPageIndex = nextPageIndex;
    }


    /**
     * Public, unlike the other Parcel constructors here. The order int, int, list must match
     * writeToParcel.
     */
    public SalesProductModel(Parcel in) {
        PreviousPageIndex = in.readInt();
        NextPageIndex = in.readInt();
        // readArrayList needs a class loader to find the Products class and its CREATOR for each
        // element writeList stored; Products.class names the nested type, not the field of the
        // same name. A null list written by writeList comes back as null.
        Products = in.readArrayList(Products.class.getClassLoader());
    }

    public static final Creator<SalesProductModel> CREATOR = new Creator<SalesProductModel>() {
        @Override
        public SalesProductModel createFromParcel(Parcel in) {
            return new SalesProductModel(in);
        }

        @Override
        public SalesProductModel[] newArray(int size) {
            return new SalesProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PreviousPageIndex);
        dest.writeInt(NextPageIndex);
        // writeList stores each element with its class name followed by its own parcel data, which
        // is what lets readArrayList rebuild Products objects.
        dest.writeList(Products);
    }

    /**
     * Declared after the constructor and methods that use it; Java allows instance code to use a
     * field before its declaration.
     */
    private List<Products> Products;


    public List<Products> getProducts() {
        return Products;
    }

    public void setProducts(List<Products> products) {
        Products = products;
    }

    public static Creator<SalesProductModel> getCREATOR() {
        return CREATOR;
    }


    /**
     * Single product in a page. It is a static nested class, so it holds no reference to an
     * enclosing SalesProductModel and can be created on its own.
     */
    public static class Products implements Parcelable {
        /**
         * Reads 22 values in the order writeToParcel writes them; DiscountType is the one string
         * among the prices, sitting between Discount and FinalPrice, and must keep that position
         * in both methods.
         */
        protected Products(Parcel in) {
            Id = in.readString();
            CategoryId = in.readString();
            Name = in.readString();
            ParentCode = in.readString();
            Sku = in.readString();
            Desc = in.readString();
            ModelNo = in.readString();
            Brand = in.readString();
            IsFeatured = in.readByte() != 0;
            IsShowOnHomePage = in.readByte() != 0;
            Colour = in.readString();
            Size = in.readString();
            Price = in.readDouble();
            Discount = in.readDouble();
            DiscountType = in.readString();
            FinalPrice = in.readDouble();
            MaxRetailPrice = in.readDouble();
            NetPrice = in.readDouble();
            OfferPrice = in.readDouble();
            ShippingPrice = in.readDouble();
            NetShippingPrice = in.readDouble();
            RetailShippingPrice = in.readDouble();
        }

        public static final Parcelable.Creator<Products> CREATOR = new Parcelable.Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(CategoryId);
            dest.writeString(Name);
            dest.writeString(ParentCode);
            dest.writeString(Sku);
            dest.writeString(Desc);
            dest.writeString(ModelNo);
            dest.writeString(Brand);
            // The flags travel as single bytes, 1 for true and 0 for false; the constructor reads
            // any nonzero byte back as true.
            dest.writeByte((byte) (IsFeatured ? 1 : 0));
            dest.writeByte((byte) (IsShowOnHomePage ? 1 : 0));
            dest.writeString(Colour);
            dest.writeString(Size);
            dest.writeDouble(Price);
            dest.writeDouble(Discount);
            dest.writeString(DiscountType);
            dest.writeDouble(FinalPrice);
            dest.writeDouble(MaxRetailPrice);
            dest.writeDouble(NetPrice);
            dest.writeDouble(OfferPrice);
            dest.writeDouble(ShippingPrice);
            dest.writeDouble(NetShippingPrice);
            dest.writeDouble(RetailShippingPrice);
        }

        /**
         * Package-private, so other classes in this package can read and change these fields
         * without the accessors.
         */
        String Id;
        String CategoryId;
        String Name;
        String ParentCode;
        String Sku;
        String Desc;
        String ModelNo;
        String Brand;
        boolean IsFeatured;
        boolean IsShowOnHomePage;
        String Colour;
        String Size;
        double Price;
        double Discount;
        String DiscountType;
        double FinalPrice;
        double MaxRetailPrice;
        double NetPrice;
        double OfferPrice;
        double ShippingPrice;
        double NetShippingPrice;
        double RetailShippingPrice;
        /**
         * Has accessors but is not parcelled, so a Products rebuilt from a Parcel has it null.
         */
        List<List<Images>> Images;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public void setParentCode(String parentCode) {
            ParentCode = parentCode;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public List<List<Images>> getImages() {
            return Images;
        }

        public void setImages(List<List<Images>> images) {
            Images = images;
        }

        public String getModelNo() {
            return ModelNo;
        }

        public void setModelNo(String modelNo) {
            ModelNo = modelNo;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public boolean isFeatured() {
            return IsFeatured;
        }

        public void setFeatured(boolean featured) {
            IsFeatured = featured;
        }

        public boolean isShowOnHomePage() {
            return IsShowOnHomePage;
        }

        public void setShowOnHomePage(boolean showOnHomePage) {
            IsShowOnHomePage = showOnHomePage;
        }

        public String getColour() {
            return Colour;
        }

        public void setColour(String colour) {
            Colour = colour;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String size) {
            Size = size;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public String getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(String discountType) {
            DiscountType = discountType;
        }

        public double getFinalPrice() {
            return FinalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            FinalPrice = finalPrice;
        }

        public double getMaxRetailPrice() {
            return MaxRetailPrice;
        }

        public void setMaxRetailPrice(double maxRetailPrice) {
            MaxRetailPrice = maxRetailPrice;
        }

        public double getNetPrice() {
            return NetPrice;
        }

        public void setNetPrice(double netPrice) {
            NetPrice = netPrice;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double offerPrice) {
            OfferPrice = offerPrice;
        }

        public double getShippingPrice() {
            return ShippingPrice;
        }

        public void setShippingPrice(double shippingPrice) {
            ShippingPrice = shippingPrice;
        }

        public double getNetShippingPrice() {
            return NetShippingPrice;
        }

        public void setNetShippingPrice(double netShippingPrice) {
            NetShippingPrice = netShippingPrice;
        }

        public double getRetailShippingPrice() {
            return RetailShippingPrice;
        }

        public void setRetailShippingPrice(double retailShippingPrice) {
            RetailShippingPrice = retailShippingPrice;
        }

        /**
         * An instance method, unlike the static getCREATOR of the outer class, so it needs a
         * Products object to call; it returns the shared static CREATOR.
         */
        public Creator<Products> getCREATOR() {
            return CREATOR;
        }
    }

    /**
     * Sorts ascending by Price: 49.5 against 199.0 returns -1, so the 49.5 product comes first;
     * equal prices return 0.
     */
    public static class OrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products o1, Products o2) {
            double price1 = o1.getPrice();
            double price2 = o2.getPrice();
            // Falls through to 0 whenever neither test holds, which includes a NaN price on either
            // side, so NaN compares equal to every price.
            if (price1 < price2) return -1;
            if (price1 > price2) return  1;
            else
                return 0;
        }
    }

    /**
     * Same tests as OrderByPrice with the results flipped, so higher prices come first: 199.0
     * against 49.5 gives -1.
     */
    public static class ReverseOrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products o1, Products o2) {
            double price1 = o1.getPrice();
            double price2 = o2.getPrice();
            if (price1 > price2) return -1;
            if (price1 < price2) return 1;
            else
                return 0;
        }
    }

    /**
     * Sorts by Discount from highest to lowest, for example 30.0 before 10.0; only the Discount
     * number is compared and DiscountType is ignored.
     */
    public static class ReverseOrderByDiscount implements Comparator<Products> {
        @Override
        public int compare(Products o1, Products o2) {
            double discount1 = o1.getDiscount();
            double discount2 = o2.getDiscount();
            if (discount1 > discount2) return -1;
            if (discount1 < discount2) return 1;
            else
                return 0;
        }
    }

}
