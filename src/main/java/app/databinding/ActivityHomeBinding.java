/*
 * Declares the home screen binding's view references and bound values, leaving the binding logic
 * to a concrete subclass. The constructor hands the component, root and field count to
 * ViewDataBinding and stores every located view in a public final field, so view references are
 * fixed after construction. The eight setters are abstract, and each getter only reads a field
 * back. Most of those fields are named differently from their accessor, so getters and fields pair
 * by type and order rather than by name.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.market.ChartUiState;
import app.ui.market.HomeUiState;
import app.ui.market.PriceStreamUiState;
import java.util.List;

/**
 * Base of the landing screen binding (activity_home): the price, chart, asset selectors and
 * session views, and the values the screen binds into them.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Each public final view field is assigned once, from the constructor parameter of the same
     * name, and holds whatever view that argument was.
     */
    public final androidx.appcompat.widget.AppCompatButton sellButton;
    public final com.google.android.material.chip.ChipGroup assetChips;
    public final android.widget.Button buyButton;
    public final com.google.android.material.chip.Chip dayChip;
    public final com.google.android.material.chip.Chip firstSelectorChip;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline4;
    public final android.widget.Button exchangeButton;
    public final android.widget.ImageView homeDividerBottomPrice;
    public final android.widget.ImageView homeDividerTopPrice;
    public final android.widget.LinearLayout homeEntriesTitle;
    public final android.widget.ImageView homeImageRabexLogo;
    public final androidx.constraintlayout.widget.ConstraintLayout homeLayout;
    public final com.cyvatro.rabex.util.CoinChartView homeLineChart;
    public final android.widget.ProgressBar detailProgressBar;
    public final android.widget.Button mainButton;
    public final com.google.android.material.chip.ChipGroup timeRangeChips;
    public final android.widget.TextView priceText;
    public final android.widget.TextView homeTitleAssetPrice;
    public final android.widget.LinearLayout sessionLayout;
    public final android.widget.TextView homeTitleBuy;
    public final android.widget.TextView firstStatusText;
    public final android.widget.TextView homeTitleSell;
    public final android.widget.TextView secondStatusText;
    public final android.widget.LinearLayout homeTopSegment;
    public final android.widget.TextView homeValueBuy;
    public final android.widget.TextView homeValueSell;
    public final android.widget.ImageView imageView4;
    public final com.google.android.material.chip.Chip monthChip;
    public final android.widget.FrameLayout loadingOverlay;
    public final com.google.android.material.chip.Chip shimmerLayoutBinance;
    public final android.widget.ImageView splashImageBgGreyLeft;
    public final android.widget.ImageView splashImageBgGreyRight;
    public final android.widget.ImageView detailImage;
    public final android.widget.ImageView splashImageDesc;
    public final android.widget.ImageView splashImageLogo;
    public final android.widget.ImageView splashImageName;
    public final android.widget.ProgressBar chartProgressBar;
    public final android.widget.TextView splashTextCopyright;
    public final android.widget.TextView splashTextVersion;
    public final com.google.android.material.card.MaterialCardView tabLayout;
    public final com.google.android.material.chip.Chip thirdSelectorChip;
    public final com.google.android.material.chip.Chip weekChip;
    public final com.google.android.material.chip.Chip yearChip;

    /**
     * Before any write, these values are null and loading is false. All but chartState are public,
     * so code anywhere can change them by plain assignment, which calls no setter and requests no
     * rebind.
     */
    @Nullable
    public Long price;
    @Nullable
    public Integer selectedIndex;
    /**
     * Protected rather than public like the other values, so code outside the package and its
     * subclasses reads it only through getChartState.
     */
    @Nullable
    protected ChartUiState chartState;
    @Nullable
    public List<String> assetNames;
    @Nullable
    public HomeUiState assetDetail;
    @Nullable
    public Boolean enabled;
    @Nullable
    public PriceStreamUiState session;
    /**
     * A primitive, so it defaults to false and cannot be null, unlike every other bound value
     * here.
     */
    public boolean loading;

    /**
     * Assigns each view argument to the field of the same name. The views are passed by position
     * and many share a type, such as ImageView, TextView and Chip, so arguments given out of order
     * still compile but bind the wrong views.
     */
    public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatButton sellButton, com.google.android.material.chip.ChipGroup assetChips, android.widget.Button buyButton, com.google.android.material.chip.Chip dayChip, com.google.android.material.chip.Chip firstSelectorChip, androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.Guideline guideline4, android.widget.Button exchangeButton, android.widget.ImageView homeDividerBottomPrice, android.widget.ImageView homeDividerTopPrice, android.widget.LinearLayout homeEntriesTitle, android.widget.ImageView homeImageRabexLogo, androidx.constraintlayout.widget.ConstraintLayout homeLayout, com.cyvatro.rabex.util.CoinChartView homeLineChart, android.widget.ProgressBar detailProgressBar, android.widget.Button mainButton, com.google.android.material.chip.ChipGroup timeRangeChips, android.widget.TextView priceText, android.widget.TextView homeTitleAssetPrice, android.widget.LinearLayout sessionLayout, android.widget.TextView homeTitleBuy, android.widget.TextView firstStatusText, android.widget.TextView homeTitleSell, android.widget.TextView secondStatusText, android.widget.LinearLayout homeTopSegment, android.widget.TextView homeValueBuy, android.widget.TextView homeValueSell, android.widget.ImageView imageView4, com.google.android.material.chip.Chip monthChip, android.widget.FrameLayout loadingOverlay, com.google.android.material.chip.Chip shimmerLayoutBinance, android.widget.ImageView splashImageBgGreyLeft, android.widget.ImageView splashImageBgGreyRight, android.widget.ImageView detailImage, android.widget.ImageView splashImageDesc, android.widget.ImageView splashImageLogo, android.widget.ImageView splashImageName, android.widget.ProgressBar chartProgressBar, android.widget.TextView splashTextCopyright, android.widget.TextView splashTextVersion, com.google.android.material.card.MaterialCardView tabLayout, com.google.android.material.chip.Chip thirdSelectorChip, com.google.android.material.chip.Chip weekChip, com.google.android.material.chip.Chip yearChip) {
        // localFieldCount is passed on to ViewDataBinding unchanged; this class registers no
        // observed fields itself.
        super(bindingComponent, root, localFieldCount);
        this.sellButton = sellButton;
        this.assetChips = assetChips;
        this.buyButton = buyButton;
        this.dayChip = dayChip;
        this.firstSelectorChip = firstSelectorChip;
        this.guideline2 = guideline2;
        this.guideline4 = guideline4;
        this.exchangeButton = exchangeButton;
        this.homeDividerBottomPrice = homeDividerBottomPrice;
        this.homeDividerTopPrice = homeDividerTopPrice;
        this.homeEntriesTitle = homeEntriesTitle;
        this.homeImageRabexLogo = homeImageRabexLogo;
        this.homeLayout = homeLayout;
        this.homeLineChart = homeLineChart;
        this.detailProgressBar = detailProgressBar;
        this.mainButton = mainButton;
        this.timeRangeChips = timeRangeChips;
        this.priceText = priceText;
        this.homeTitleAssetPrice = homeTitleAssetPrice;
        this.sessionLayout = sessionLayout;
        this.homeTitleBuy = homeTitleBuy;
        this.firstStatusText = firstStatusText;
        this.homeTitleSell = homeTitleSell;
        this.secondStatusText = secondStatusText;
        this.homeTopSegment = homeTopSegment;
        this.homeValueBuy = homeValueBuy;
        this.homeValueSell = homeValueSell;
        this.imageView4 = imageView4;
        this.monthChip = monthChip;
        this.loadingOverlay = loadingOverlay;
        this.shimmerLayoutBinance = shimmerLayoutBinance;
        this.splashImageBgGreyLeft = splashImageBgGreyLeft;
        this.splashImageBgGreyRight = splashImageBgGreyRight;
        this.detailImage = detailImage;
        this.splashImageDesc = splashImageDesc;
        this.splashImageLogo = splashImageLogo;
        this.splashImageName = splashImageName;
        this.chartProgressBar = chartProgressBar;
        this.splashTextCopyright = splashTextCopyright;
        this.splashTextVersion = splashTextVersion;
        this.tabLayout = tabLayout;
        this.thirdSelectorChip = thirdSelectorChip;
        this.weekChip = weekChip;
        this.yearChip = yearChip;
    }

    /**
     * For each getter to return what was set, a subclass's setter must write the field that getter
     * reads. In setter order these fields are price, selectedIndex, chartState, assetNames,
     * assetDetail, enabled, loading and session.
     */
    public abstract void setSelectedTime(@Nullable Long value);

    public abstract void setPointCount(@Nullable Integer value);

    public abstract void setChartState(@Nullable ChartUiState value);

    public abstract void setLabels(@Nullable List<String> value);

    public abstract void setHomeState(@Nullable HomeUiState value);

    public abstract void setPriceVisible(@Nullable Boolean value);

    /**
     * The only setter that takes a primitive, so passing a null Boolean from Java throws
     * NullPointerException at the call.
     */
    public abstract void setLoading(boolean value);

    public abstract void setPriceStreamState(@Nullable PriceStreamUiState value);

    /**
     * Returns the stored state, or null before any has been stored.
     */
    public ChartUiState getChartState() {
        return chartState;
    }

    /**
     * Returns loading, which is false until set.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Reads price, not a field named after the time; the result is null until a Long has been
     * stored there.
     */
    public Long getSelectedTime() {
        return price;
    }

    /**
     * Reads selectedIndex, which is null until set.
     */
    public Integer getPointCount() {
        return selectedIndex;
    }

    /**
     * Reads assetNames and returns the same list object stored there.
     */
    public List<String> getLabels() {
        return assetNames;
    }

    /**
     * Reads assetDetail, the field that holds the HomeUiState.
     */
    public HomeUiState getHomeState() {
        return assetDetail;
    }

    /**
     * Reads enabled as a boxed Boolean that may be null; unboxing it in a condition without a null
     * check throws.
     */
    public Boolean isPriceVisible() {
        return enabled;
    }

    /**
     * Reads session, the field that holds the PriceStreamUiState.
     */
    public PriceStreamUiState getPriceStreamState() {
        return session;
    }
}
