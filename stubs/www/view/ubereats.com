<!DOCTYPE html>
<!-- Stand-in for the offers page that FetchData_lyft scrapes, of the shape its code reads. -->
<html>
<head><title>Offers</title></head>
<body>
<div data-bucket="main">
  <div>
    <div>
      <div class="offer-item" data-clipboard-text="SAVE10NOW" data-offer-id="101">
        <div class="offer-item-title">$10 Off Your First Order</div>
        <div class="offer-meta-usage">120 uses today</div>
        <div class="offer-type-code">
          <span class="offer-anchor-text-line0">$10</span>
          <span class="offer-anchor-text-line1">OFF</span>
        </div>
        <div class="offer-item-tabs-content-details">
          <p>Expires: 12/31/26</p>
          <p>Get $10 off your first order.</p>
        </div>
      </div>
      <div class="offer-item" data-clipboard-text="FREEDELIVERYWEEKEND" data-offer-id="102">
        <div class="offer-item-title">Free Delivery This Weekend</div>
        <div class="offer-meta-usage">45 uses today</div>
        <div class="offer-type-code">
          <span class="offer-anchor-text-line0">FREE</span>
          <span class="offer-anchor-text-line1">DELIVERY</span>
        </div>
        <div class="offer-item-tabs-content-details">
          <p>Ends Sunday</p>
        </div>
        <div class="offer-item-tabs-content-details">
          <p>Delivery fee waived on orders over $15.</p>
        </div>
      </div>
      <div class="offer-item" data-clipboard-text="" data-offer-id="103">
        <div class="offer-item-title">5% Cash Back</div>
        <div class="offer-meta-usage">9 uses today</div>
        <div class="offer-item-tabs-content-details">
          <p>No code needed.</p>
        </div>
      </div>
      <div class="offer-item" data-clipboard-text="WELCOME3" data-offer-id="104">
        <div class="offer-item-title">$3 Off Any Order</div>
        <div class="offer-meta-usage">7 uses today</div>
        <div class="offer-type-code">
          <span class="offer-anchor-text-line0">$3</span>
          <span class="offer-anchor-text-line1">OFF</span>
        </div>
      </div>
    </div>
  </div>
</div>
<div data-bucket="suggested">
  <div>
    <div>
      <div class="offer-item" data-clipboard-text="OTHERSTORE5" data-offer-id="201">
        <div class="offer-item-title">$5 Off At Another Store</div>
        <div class="offer-meta-usage">3 uses today</div>
        <div class="offer-type-code">
          <span class="offer-anchor-text-line0">$5</span>
          <span class="offer-anchor-text-line1">OFF</span>
        </div>
        <div class="offer-item-tabs-content-details">
          <p>Expires: 01/15/27</p>
          <p>Another store's offer.</p>
        </div>
      </div>
    </div>
  </div>
</div>
<a class="offer-item" href="/view/ubereats.com">All offers</a>
</body>
</html>
