/*
 * Binds eight layout variables of a home screen to its views through Android data binding. Each
 * setter stores its value, sets one bit in mDirtyFlags, publishes the variable's property id and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, works out
 * visibilities, texts, paddings and a displayed time from the stored values, and writes only the
 * views whose input bits were set. invalidateAll sets bit 0x400, which every input mask in
 * executeBindings includes, so the call at the end of the constructor forces one full pass. The
 * constructor passes the view array built by mapBindings to the parent before clearing the binding
 * tags.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.ui.bindings.ViewExtensionsKt;
import app.ui.market.ChartUiState;
import app.ui.market.HomeUiState;
import app.ui.market.PriceStreamUiState;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.BaseSelector;
import com.cyvatro.rabex.util.CoinChartView;

import java.util.List;

public class HomeBinding extends ActivityHomeBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to their slots in the bindings array. Slots 29 to 55 hold views found by
     * id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put fixes the array index that the constructor later casts. Changing a number here
        // without changing the matching cast in the constructor would hand the parent a view of
        // the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layout, 29);
        sViewsWithIds.put(R.id.home_image_rabex_logo, 30);
        sViewsWithIds.put(R.id.home_top_segment, 31);
        sViewsWithIds.put(R.id.tabLayout, 32);
        sViewsWithIds.put(R.id.asset_chip_group, 33);
        sViewsWithIds.put(R.id.home_title_buy, 34);
        sViewsWithIds.put(R.id.home_title_sell, 35);
        sViewsWithIds.put(R.id.home_divider_top_price, 36);
        sViewsWithIds.put(R.id.home_tab_date, 37);
        sViewsWithIds.put(R.id.day_chip, 38);
        sViewsWithIds.put(R.id.week_chip, 39);
        sViewsWithIds.put(R.id.month_chip, 40);
        sViewsWithIds.put(R.id.year_chip, 41);
        sViewsWithIds.put(R.id.home_entries_title, 42);
        sViewsWithIds.put(R.id.home_login_title, 43);
        sViewsWithIds.put(R.id.home_divider_bottom_price, 44);
        sViewsWithIds.put(R.id.home_title_asset_price, 45);
        sViewsWithIds.put(R.id.splash_image_logo, 46);
        sViewsWithIds.put(R.id.splash_image_name, 47);
        sViewsWithIds.put(R.id.splash_image_bg_grey_left, 48);
        sViewsWithIds.put(R.id.splash_image_desc, 49);
        sViewsWithIds.put(R.id.splash_image_bg_grey_right, 50);
        sViewsWithIds.put(R.id.imageView4, 51);
        sViewsWithIds.put(R.id.splash_text_version, 52);
        sViewsWithIds.put(R.id.splash_text_copyright, 53);
        sViewsWithIds.put(R.id.guideline4, 54);
        sViewsWithIds.put(R.id.guideline2, 55);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final TextView homeDividerBottomPrice;
    public final TextView homeDividerTopPrice;
    public final TextView homeEntriesTitle;
    public final TextView homeTitleAssetPrice;
    public final TextView homeTitleBuy;
    public final TextView homeTitleSell;
    public final LottieAnimationView leftLoadingAnimation;
    public final LottieAnimationView rightLoadingAnimation;
    public final ConstraintLayout bottomLayout;
    public final LottieAnimationView bottomLeftAnimation;
    public final LottieAnimationView bottomRightAnimation;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x400
     * before any binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // Fills a 56-slot array from the inflated root, using binding tags for slots 0 to 28 and
        // the sViewsWithIds map for the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since no setter here registers a listener.
        // The casts must follow the parameter order of the ActivityHomeBinding constructor.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (com.google.android.material.chip.ChipGroup) bindings[33],
                (android.widget.Button) bindings[13],
                (com.google.android.material.chip.Chip) bindings[38],
                (com.google.android.material.chip.Chip) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[55],
                (androidx.constraintlayout.widget.Guideline) bindings[54],
                (android.widget.Button) bindings[28],
                (android.widget.ImageView) bindings[44],
                (android.widget.ImageView) bindings[36],
                (android.widget.LinearLayout) bindings[42],
                (android.widget.ImageView) bindings[30],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[29],
                (CoinChartView) bindings[15],
                (android.widget.ProgressBar) bindings[27],
                (android.widget.Button) bindings[43],
                (com.google.android.material.chip.ChipGroup) bindings[37],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[45],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[31],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.ImageView) bindings[51],
                (com.google.android.material.chip.Chip) bindings[40],
                (android.widget.FrameLayout) bindings[1],
                (com.google.android.material.chip.Chip) bindings[3],
                (android.widget.ImageView) bindings[48],
                (android.widget.ImageView) bindings[50],
                (android.widget.ImageView) bindings[26],
                (android.widget.ImageView) bindings[49],
                (android.widget.ImageView) bindings[46],
                (android.widget.ImageView) bindings[47],
                (android.widget.ProgressBar) bindings[14],
                (android.widget.TextView) bindings[53],
                (android.widget.TextView) bindings[52],
                (com.google.android.material.card.MaterialCardView) bindings[32],
                (com.google.android.material.chip.Chip) bindings[4],
                (com.google.android.material.chip.Chip) bindings[39],
                (com.google.android.material.chip.Chip) bindings[41]
        );
        // Clears the binding tags that mapBindings used to find these views, so the tags are not
        // read again as binding markers.
        sellButton.setTag(null);
        buyButton.setTag(null);
        firstSelectorChip.setTag(null);
        exchangeButton.setTag(null);
        homeLineChart.setTag(null);
        detailProgressBar.setTag(null);
        priceText.setTag(null);
        sessionLayout.setTag(null);
        firstStatusText.setTag(null);
        secondStatusText.setTag(null);
        homeValueBuy.setTag(null);
        homeValueSell.setTag(null);
        // Fields declared in this class are assigned from the same array after super returns,
        // because the parent constructor only takes the views in its own parameter list.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.homeTitleBuy = (TextView) bindings[12];
        this.homeTitleBuy.setTag(null);
        this.homeTitleSell = (TextView) bindings[16];
        this.homeTitleSell.setTag(null);
        this.homeEntriesTitle = (TextView) bindings[17];
        this.homeEntriesTitle.setTag(null);
        this.homeTitleAssetPrice = (TextView) bindings[18];
        this.homeTitleAssetPrice.setTag(null);
        this.homeDividerTopPrice = (TextView) bindings[19];
        this.homeDividerTopPrice.setTag(null);
        this.homeDividerBottomPrice = (TextView) bindings[20];
        this.homeDividerBottomPrice.setTag(null);
        this.leftLoadingAnimation = (LottieAnimationView) bindings[21];
        this.leftLoadingAnimation.setTag(null);
        this.rightLoadingAnimation = (LottieAnimationView) bindings[23];
        this.rightLoadingAnimation.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[25];
        this.bottomLayout.setTag(null);
        this.bottomLeftAnimation = (LottieAnimationView) bindings[6];
        this.bottomLeftAnimation.setTag(null);
        this.bottomRightAnimation = (LottieAnimationView) bindings[9];
        this.bottomRightAnimation.setTag(null);
        this.loadingOverlay.setTag(null);
        this.shimmerLayoutBinance.setTag(null);
        this.detailImage.setTag(null);
        this.chartProgressBar.setTag(null);
        this.thirdSelectorChip.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Sets 0x400 and schedules the first executeBindings, so every view gets a value once even
        // if no setter is ever called.
        invalidateAll();
    }

    /**
     * Stores the value that executeBindings shows as the time text when setPriceVisible is true,
     * and marks bit 0x1. Bit 0x1 is part of mask 0x581, so only the price text block reruns.
     */
    @Override
    public void setSelectedTime(@Nullable Long price) {
        this.price = price;
        // The flag write is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor, possibly on another thread.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The id passed here matches the id that setVariable maps to this setter.
        notifyPropertyChanged(14);
        // Only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Marks bit 0x40, which is part of mask 0x444. A change of index alone therefore recomputes
     * the chart and placeholder visibility without touching the other blocks.
     */
    @Override
    public void setPointCount(@Nullable Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which is included in both the 0x404 and 0x444 masks, so it drives the error
     * button and progress bar as well as the chart and placeholder.
     */
    @Override
    public void setChartState(@Nullable ChartUiState chartState) {
        this.chartState = chartState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Marks bit 0x20. On the next pass the list must hold at least five entries, because
     * executeBindings reads indices 0 to 4 directly.
     */
    @Override
    public void setLabels(@Nullable List<String> assetNames) {
        this.assetNames = assetNames;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10, which drives the selector chips, the detail progress and error views, the
     * bottom panel and the more-button text.
     */
    @Override
    public void setHomeState(@Nullable HomeUiState assetDetail) {
        this.assetDetail = assetDetail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Marks bit 0x100. The value chooses whether priceText shows the bound time or the price
     * stream's event time.
     */
    @Override
    public void setPriceVisible(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8, the only input of the loading overlay block.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Marks bit 0x80. It drives the loading animations, the status paddings and the visibility of
     * the price views, and it also feeds the price text through mask 0x581.
     */
    @Override
    public void setPriceStreamState(@Nullable PriceStreamUiState session) {
        this.session = session;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. It reads all eight variables into locals and computes each block only
     * when a bit in that block's mask is set. It ORs extra bits into the local dirtyFlags to
     * record the branch each expression took, and later steps read those bits. The view writes
     * come last, each behind the same mask as its computation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen in one locked step. A setter that runs during the pass
        // sets its bit again for the next pass instead of having it erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps this pass consistent even if a setter replaces a
        // field while it runs.
        Long price = this.price;
        ChartUiState chartState = this.chartState;
        boolean loading = this.loading;
        HomeUiState assetDetail = this.assetDetail;
        List<String> assetNames = this.assetNames;
        Integer selectedIndex = this.selectedIndex;
        PriceStreamUiState session = this.session;
        Boolean enabled = this.enabled;

        // The bits above 0x400 record which branch each expression took; later blocks test them.
        boolean chartReady;
        int chartButtonVisibility;
        int chartProgressVisibility;
        // Mask 0x444 covers invalidate, chart state and selected index. Error and loading are only
        // recomputed for 0x404, because the index does not affect them.
        if ((dirtyFlags & 0x444L) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {
                // A null chartState leaves both false, so the error button and the chart progress
                // bar become GONE.
                boolean chartFailed = false;
                boolean chartLoading = false;
                if (chartState != null) {
                    chartFailed = chartState.isError();
                    chartLoading = chartState.isLoading();
                }

                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= chartFailed ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= chartLoading ? 0x100000L : 0x80000L;
                }

                // Worked example: an error state gives chartButtonVisibility VISIBLE (buyButton
                // shown). If isLoading is false, the progress bar is GONE.
                chartButtonVisibility = chartFailed ? View.VISIBLE : View.GONE;
                chartProgressVisibility = chartLoading ? View.VISIBLE : View.GONE;
            } else {
                chartProgressVisibility = 0;
                chartButtonVisibility = 0;
            }
            // chartReady is computed for the whole 0x444 mask. The chart and placeholder decisions
            // below need it even when only the index changed.
            if (chartState != null) {
                chartReady = chartState.isSuccess();
            } else {
                chartReady = false;
            }

            // Bit 0x40000 records success for the chart test, and bit 0x400000000000 records
            // success for the placeholder test. The index checks further down require the matching
            // bit.
            if ((dirtyFlags & 0x444L) != 0) {
                if (chartReady) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            chartReady = false;
            chartProgressVisibility = 0;
            chartButtonVisibility = 0;
        }

        int loadingOverlayVisibility;
        // Mask 0x408 is invalidate plus setLoading. The overlay has no other input.
        if ((dirtyFlags & 0x408L) != 0) {
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            loadingOverlayVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            loadingOverlayVisibility = 0;
        }

        boolean detailFailed;
        boolean detailLoading;
        boolean hasMoreSelector;
        int detailProgressVisibility;
        int detailButtonVisibility;
        int detailImageVisibility;
        String firstSelectorName;
        String secondSelectorName;
        String thirdSelectorName;
        // Mask 0x410 is invalidate plus setHomeState. Every detail-panel, selector and more-button
        // value is computed here from one HomeUiState snapshot.
        if ((dirtyFlags & 0x410L) != 0) {
            BaseSelector firstSelector = null;
            BaseSelector secondSelector = null;
            BaseSelector thirdSelector = null;
            detailFailed = false;
            detailLoading = false;
            hasMoreSelector = false;

            // With a null state, all three selector names are null, the progress bar is GONE, the
            // error button is GONE and detailImage is VISIBLE.
            if (assetDetail != null) {
                firstSelector = assetDetail.getFirstAsset();
                detailLoading = assetDetail.isLoading();
                secondSelector = assetDetail.getSecondAsset();
                detailFailed = assetDetail.isError();
                thirdSelector = assetDetail.getThirdAsset();
                hasMoreSelector = assetDetail.getAnotherAssetSelected();
            }

            if ((dirtyFlags & 0x410L) != 0) {
                // Bit 0x800000 is set when not loading. Bit 0x1000000 is set when loading.
                dirtyFlags |= detailLoading ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x410L) != 0) {
                // Bit 0x2000000000 and its pair record a non-error state for later branch checks.
                if (detailFailed) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                }
            }

            firstSelectorName = firstSelector != null ? firstSelector.getFaName() : null;

            detailProgressVisibility = detailLoading ? View.VISIBLE : View.GONE;
            detailButtonVisibility = detailFailed ? View.VISIBLE : View.GONE;
            // detailImage is the inverse of the error button, so exactly one of exchangeButton and
            // detailImage is visible after a detail pass.
            detailImageVisibility = detailFailed ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x410L) != 0) {
                // Bit 0x200000 marks the non-error case. detailPanelVisible below tests it
                // together with detailLoading.
                dirtyFlags |= detailFailed ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x410L) != 0) {
                // Bit 0x1000000000000 is set only when another asset is selected. It gates the
                // lookup of that asset's name further down.
                dirtyFlags |= hasMoreSelector ? 0x1000000000000L : 0x800000000000L;
            }
            if (secondSelector != null) {
                secondSelectorName = secondSelector.getFaName();
            } else {
                secondSelectorName = null;
            }

            if (thirdSelector != null) {
                thirdSelectorName = thirdSelector.getFaName();
            } else {
                thirdSelectorName = null;
            }
        } else {
            secondSelectorName = null;
            firstSelectorName = null;
            thirdSelectorName = null;
            hasMoreSelector = false;
            detailProgressVisibility = 0;
            detailButtonVisibility = 0;
            detailLoading = false;
            detailFailed = false;
            detailImageVisibility = 0;
        }

        String fifthName = null;
        String fourthName = null;
        String thirdName = null;
        String secondName = null;
        String firstName = null;
        // Mask 0x420 is invalidate plus setLabels. The five names stay null when the list is null.
        if ((dirtyFlags & 0x420L) != 0) {
            // A non-null list shorter than five entries throws IndexOutOfBoundsException here. An
            // empty list throws on the first get.
            if (assetNames != null) {
                fifthName = assetNames.get(4);
                fourthName = assetNames.get(3);
                secondName = assetNames.get(1);
                thirdName = assetNames.get(2);
                firstName = assetNames.get(0);
            }
        }

        float firstStatusMargin;
        float secondStatusMargin;
        int sessionAnimationVisibility;
        int lastAnimationVisibility;
        int sessionViewsVisibility;
        // Mask 0x480 is invalidate plus setPriceStreamState. A null session counts as not loading.
        if ((dirtyFlags & 0x480L) != 0) {
            boolean sessionLoading = false;
            if (session != null) {
                sessionLoading = session.isLoading();
            }

            if ((dirtyFlags & 0x480L) != 0) {
                if (sessionLoading) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x80000000000L;
                }
            }

            // Both paddings come from the same two dimension resources: the loading margin while
            // the stream loads, and the success margin otherwise.
            Resources resources = firstStatusText.getResources();
            firstStatusMargin = sessionLoading ? resources.getDimension(R.dimen.margin_loading_start_text)
                    : resources.getDimension(R.dimen.margin_success_start_text);
            secondStatusMargin = sessionLoading ? secondStatusText.getResources().getDimension(R.dimen.margin_loading_start_text)
                    : secondStatusText.getResources().getDimension(R.dimen.margin_success_start_text);

            sessionAnimationVisibility = sessionLoading ? View.VISIBLE : View.GONE;
            // The last animation becomes INVISIBLE rather than GONE when idle, so it keeps its
            // layout space. The other three animations collapse to GONE.
            lastAnimationVisibility = sessionLoading ? View.VISIBLE : View.INVISIBLE;
            // The price views become INVISIBLE rather than GONE while loading. They keep their
            // place while the animations play over them.
            sessionViewsVisibility = sessionLoading ? View.INVISIBLE : View.VISIBLE;
        } else {
            firstStatusMargin = 0.0F;
            sessionViewsVisibility = 0;
            lastAnimationVisibility = 0;
            sessionAnimationVisibility = 0;
            secondStatusMargin = 0.0F;
        }

        boolean useBoundPrice;
        // Mask 0x581 joins the three inputs of the price text: the bound time, the visibility flag
        // and the session.
        if ((dirtyFlags & 0x581L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing flag selects the session
            // time.
            useBoundPrice = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x581L) != 0) {
                dirtyFlags |= useBoundPrice ? 0x1000000000L : 0x800000000L;
            }
        } else {
            useBoundPrice = false;
        }

        String moreSelectorName = null;
        // Runs only when hasMoreSelector was true in this pass. Otherwise moreSelectorName stays
        // null and is not used.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            BaseSelector moreSelector = null;
            if (assetDetail != null) {
                moreSelector = assetDetail.getAnotherAsset();
            }
            if (moreSelector != null) {
                moreSelectorName = moreSelector.getFaName();
            }
        }

        // True only when the state is not an error and is loading. The error case is switched on
        // further down, so the panel shows when the state is loading or failed.
        boolean detailPanelVisible = (dirtyFlags & 0x200000L) != 0 && detailLoading;

        boolean showPlaceholder;
        boolean showChart;
        // Runs when chartReady was recorded as true for either test. A null index unboxes to 0 and
        // selects the placeholder.
        if ((dirtyFlags & 0x400000040000L) != 0) {
            int selectedIndexVal = ViewDataBinding.safeUnbox(selectedIndex);
            // Worked example: chart success with index 0 gives showPlaceholder true and showChart
            // false. With index 3 it is the other way round.
            showPlaceholder = (dirtyFlags & 0x400000000000L) != 0 && selectedIndexVal == 0;
            showChart = (dirtyFlags & 0x40000L) != 0 && selectedIndexVal != 0;
        } else {
            showChart = false;
            showPlaceholder = false;
        }

        // Bit 0x800000000 means the bound price is not used. Only then is the session's event time
        // read; otherwise it stays 0.
        long sessionPrice = (dirtyFlags & 0x800000000L) != 0 && session != null ? session.getEventTime() : 0L;

        int chartVisibility;
        int placeholderVisibility;
        if ((dirtyFlags & 0x444L) != 0) {
            // Clears both results when the chart is not ready. After a loading or error state,
            // both the chart and the placeholder are GONE.
            if (!chartReady) {
                showChart = false;
            }
            if (!chartReady) {
                showPlaceholder = false;
            }
            if ((dirtyFlags & 0x444L) != 0) {
                dirtyFlags |= showChart ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x444L) != 0) {
                dirtyFlags |= showPlaceholder ? 0x100000000L : 0x80000000L;
            }
            chartVisibility = showChart ? View.VISIBLE : View.GONE;
            placeholderVisibility = showPlaceholder ? View.VISIBLE : View.GONE;
        } else {
            chartVisibility = 0;
            placeholderVisibility = 0;
        }

        int detailPanelVisibility;
        String moreButtonText;
        if ((dirtyFlags & 0x410L) != 0) {
            if (detailFailed) {
                detailPanelVisible = true;
            }
            // With no extra asset selected, the button shows the more_title string. With one
            // selected, it shows that asset's name, which is null if getAnotherAsset returned
            // null.
            moreButtonText = hasMoreSelector ? moreSelectorName : sellButton.getResources().getString(R.string.more_title);
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= detailPanelVisible ? 0x400000000L : 0x200000000L;
            }
            // Worked example: isError true gives VISIBLE even when not loading. If the state is
            // neither loading nor failed, the bottom panel is GONE.
            detailPanelVisibility = detailPanelVisible ? View.VISIBLE : View.GONE;
        } else {
            moreButtonText = null;
            detailPanelVisibility = 0;
        }

        long priceFlags = dirtyFlags & 0x581L;
        // When enabled is true, the bound price is shown, and a null price unboxes to 0. When
        // enabled is false or null, the session price is shown, and it is 0 if
        // session is null.
        long displayPrice = priceFlags != 0
                ? (useBoundPrice ? ViewDataBinding.safeUnbox(price) : sessionPrice) : 0L;

        // All detail-panel writes share mask 0x410, so they always reflect the same HomeUiState
        // snapshot.
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(sellButton, moreButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstSelectorChip, firstSelectorName);
            exchangeButton.setVisibility(detailButtonVisibility);
            detailProgressBar.setVisibility(detailProgressVisibility);
            bottomLayout.setVisibility(detailPanelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shimmerLayoutBinance, secondSelectorName);
            detailImage.setVisibility(detailImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdSelectorChip, thirdSelectorName);
        }

        // The error button and the chart progress bar follow only the chart state, not the index.
        if ((dirtyFlags & 0x404L) != 0) {
            buyButton.setVisibility(chartButtonVisibility);
            chartProgressBar.setVisibility(chartProgressVisibility);
        }

        // homeLineChart and homeTitleBuy are set together, and at most one of them is VISIBLE.
        if ((dirtyFlags & 0x444L) != 0) {
            homeLineChart.setVisibility(chartVisibility);
            homeTitleBuy.setVisibility(placeholderVisibility);
        }

        if ((dirtyFlags & 0x480L) != 0) {
            // priceText, sessionLayout and both value texts share one visibility, so they hide and
            // show as a group.
            priceText.setVisibility(sessionViewsVisibility);
            sessionLayout.setVisibility(sessionViewsVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(firstStatusText, firstStatusMargin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(secondStatusText, secondStatusMargin);
            homeValueBuy.setVisibility(sessionViewsVisibility);
            homeValueSell.setVisibility(sessionViewsVisibility);
            leftLoadingAnimation.setVisibility(sessionAnimationVisibility);
            rightLoadingAnimation.setVisibility(sessionAnimationVisibility);
            bottomLeftAnimation.setVisibility(sessionAnimationVisibility);
            bottomRightAnimation.setVisibility(lastAnimationVisibility);
        }

        // The time text is rewritten whenever any of its three inputs changed, even if the value
        // it resolves to is unchanged.
        if (priceFlags != 0) {
            ViewExtensionsKt.setTimezoneDisplayText(priceText, displayPrice);
        }

        // Maps list entries 0 to 4 onto five title views in order.
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(homeTitleSell, firstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(homeEntriesTitle, secondName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(homeTitleAssetPrice, thirdName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(homeDividerTopPrice, fourthName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(homeDividerBottomPrice, fifthName);
        }

        if ((dirtyFlags & 0x408L) != 0) {
            loadingOverlay.setVisibility(loadingOverlayVisibility);
        }
    }

    /**
     * Reports true while any bit from a setter or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Writing 0x400 instead of ORing discards any pending bits, which is harmless because 0x400
     * alone makes every input mask match on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Dispatches a generic variable id to its typed setter. The cast throws ClassCastException if
     * the object has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setSelectedTime((Long) variable);
        }
        else if (15 == variableId) {
            setPointCount((Integer) variable);
        }
        else if (16 == variableId) {
            setChartState((ChartUiState) variable);
        }
        else if (30 == variableId) {
            setLabels((List<String>) variable);
        }
        else if (46 == variableId) {
            setHomeState((HomeUiState) variable);
        }
        else if (59 == variableId) {
            setPriceVisible((Boolean) variable);
        }
        else if (103 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (107 == variableId) {
            setPriceStreamState((PriceStreamUiState) variable);
        }
        else {
            // An unknown id leaves every field unchanged and returns false, so the caller can tell
            // that this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false, because the constructor registers zero observed fields and so no field change
     * can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
